package dev.welleria.whoisrem.core.internal.commands

import dev.welleria.whoisrem.core.commands.Command
import dev.welleria.whoisrem.core.commands.CommandMapping
import dev.welleria.whoisrem.core.events.PluginEnabledEvent
import org.springframework.boot.autoconfigure.AutoConfiguration
import org.springframework.context.event.EventListener

/**
 * Builds the plugin's commands from its context when it is enabled, and registers them with its
 * server in one CommandsExecutor.
 */
@AutoConfiguration
internal class CommandsAutoConfiguration {

    @EventListener
    fun onPluginEnabled(event: PluginEnabledEvent) {
        val commands = event.context.getBeansOfType(Any::class.java).values.flatMap { bean ->
            bean.javaClass.methods
                .filter { it.isAnnotationPresent(CommandMapping::class.java) }
                .map { AnnotationConfigCommand(event.context, bean, it) } + listOfNotNull(bean as? Command)
        }
        event.plugin.server.pluginManager.registerEvents(CommandsExecutor(commands), event.plugin)
    }
}
