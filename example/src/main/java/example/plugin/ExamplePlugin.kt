/*
 * A sample plugin run on a Spring context: the plugin class only silences Spring's startup output,
 * Commands maps command methods and hears the plugin's enable and disable events, and Version is a
 * Command bean; on enabling, both kinds are registered as commands.
 */
package example.plugin

import dev.welleria.whoisrem.core.JavaPlugin
import dev.welleria.whoisrem.core.commands.Command
import dev.welleria.whoisrem.core.commands.CommandMapping
import dev.welleria.whoisrem.core.events.PluginDisabledEvent
import dev.welleria.whoisrem.core.events.PluginEnabledEvent
import org.bukkit.entity.Player
import org.springframework.boot.Banner
import org.springframework.boot.SpringApplication
import org.springframework.context.event.EventListener
import org.springframework.stereotype.Component

class ExamplePlugin : JavaPlugin() {
    override fun configureApplication(application: SpringApplication) {
        application.setBannerMode(Banner.Mode.OFF)
        application.setLogStartupInfo(false)
    }
}

@Component
class Commands {
    /**
     * Empty args join to "", so "/hi" replies "hi, world!", while "/hello Ann Lee" replies "hello,
     * Ann Lee!".
     */
    @CommandMapping(aliases = ["hello", "hi"])
    fun hello(player: Player, label: String, args: List<String>) =
        player.sendMessage("$label, ${args.joinToString(" ").ifEmpty { "world" }}!")

    /**
     * With no aliases it answers to "/heal"; a player without example.heal gets only the
     * permission message.
     */
    @CommandMapping(permission = "example.heal", permissionMessage = "You may not heal.")
    fun heal(player: Player) = player.sendMessage("You are healed.")

    @EventListener
    fun enabled(event: PluginEnabledEvent) = println("Example enabled")

    @EventListener
    fun disabled(event: PluginDisabledEvent) = println("Example disabled")
}

@Component
class Version : Command() {
    override val aliases = listOf("version")

    override fun invoke(sender: Player, label: String, args: List<String>) = sender.sendMessage("Example 1.0")
}
