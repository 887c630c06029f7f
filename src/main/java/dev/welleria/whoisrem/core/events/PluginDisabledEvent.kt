/*
 * Spring event published in onDisable, before the subclass hook and before the context closes.
 */
package dev.welleria.whoisrem.core.events

import dev.welleria.whoisrem.core.JavaPlugin
import org.springframework.context.ApplicationContext

class PluginDisabledEvent(source: Any, context: ApplicationContext, plugin: JavaPlugin) : PluginEvent(source, context, plugin)
