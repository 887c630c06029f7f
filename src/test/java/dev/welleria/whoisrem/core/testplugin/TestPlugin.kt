/*
 * A plugin and beans for the core tests: TestPlugin keeps the context it is enabled with and logs
 * its hooks, Greeter adds each plugin event's name to that log and maps three commands, and
 * Version is a Command bean with two aliases. The default property greeting, set to "Hi", fills
 * Greeter's constructor.
 */
package dev.welleria.whoisrem.core.testplugin

import dev.welleria.whoisrem.core.JavaPlugin
import dev.welleria.whoisrem.core.commands.Command
import dev.welleria.whoisrem.core.commands.CommandMapping
import dev.welleria.whoisrem.core.events.PluginEvent
import org.bukkit.entity.Player
import org.springframework.beans.factory.annotation.Value
import org.springframework.boot.SpringApplication
import org.springframework.context.ApplicationContext
import org.springframework.context.event.EventListener
import org.springframework.stereotype.Component

class TestPlugin : JavaPlugin {
    constructor() : super()
    /**
     * With this constructor, Spring takes only the given class as source, so the tests see just
     * that class's beans.
     */
    constructor(application: Class<*>) : super(application)

    val log = mutableListOf<String>()
    lateinit var context: ApplicationContext

    override fun configureApplication(application: SpringApplication) =
        application.setDefaultProperties(mapOf("greeting" to "Hi"))

    override fun onEnable(context: ApplicationContext) {
        this.context = context
        log += "onEnable"
    }

    override fun onDisable(context: ApplicationContext) = log.plusAssign("onDisable")
}

@Component
class Greeter(@Value("\${greeting}") val greeting: String) {
    @EventListener
    fun on(event: PluginEvent) {
        (event.plugin as TestPlugin).log += event.javaClass.simpleName
    }

    /**
     * Besides player, label and args, it is given the Command built for this mapping and the
     * Greeter bean, so the reply shows both.
     */
    @CommandMapping(aliases = ["hello", "hi there"])
    fun hello(player: Player, label: String, args: List<String>, command: Command, greeter: Greeter) =
        player.sendMessage("${greeter.greeting} $label $args ${command.aliases}")

    @CommandMapping(permission = "test.heal", permissionMessage = "No heal")
    fun heal(player: Player) = player.sendMessage("healed")

    @CommandMapping(permission = "test.fly")
    fun fly() {}
}

@Component
class Version : Command() {
    override val aliases = listOf("version", "ver")

    override fun invoke(sender: Player, label: String, args: List<String>) = sender.sendMessage("version $label")
}
