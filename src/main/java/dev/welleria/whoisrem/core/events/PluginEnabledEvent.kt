/*
 * Spring event published in onEnable after the context runs and the plugin bean is registered.
 */
package dev.welleria.whoisrem.core.events

import dev.welleria.whoisrem.core.JavaPlugin
import org.springframework.context.ApplicationContext

class PluginEnabledEvent(source: Any, context: ApplicationContext, plugin: JavaPlugin) : PluginEvent(source, context, plugin)
