package dev.welleria.whoisrem.core.events

import dev.welleria.whoisrem.core.JavaPlugin
import org.springframework.context.ApplicationContext
import org.springframework.context.ApplicationEvent

/**
 * Carries the context and plugin so Spring listeners can reach both. JavaPlugin publishes them with the
 * plugin as source.
 */
abstract class PluginEvent(source: Any, val context: ApplicationContext, val plugin: JavaPlugin) : ApplicationEvent(source)
