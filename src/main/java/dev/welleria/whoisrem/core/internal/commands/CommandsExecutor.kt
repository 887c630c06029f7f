package dev.welleria.whoisrem.core.internal.commands

import dev.welleria.whoisrem.core.commands.Command
import org.bukkit.event.EventHandler
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerCommandPreprocessEvent

internal class CommandsExecutor(private val commands: List<Command>) : Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    fun onPlayerCommandPreProcess(event: PlayerCommandPreprocessEvent) {
        // An alias matches whole words, ignoring case: the message is "/alias" or starts with
        // "/alias "; the first command in list order wins.
        val matches = { a: String -> event.message.equals("/$a", true) || event.message.startsWith("/$a ", true) }
        val command = commands.firstOrNull { c -> c.aliases.any(matches) }
            ?: return
        val permission = command.permission
        val permissionMessage = command.permissionMessage
        if (permission == null || event.player.hasPermission(permission)) {
            val label = command.aliases.first(matches)
            // The message starts with "/" + label (ignoring case), so the arguments follow right after it
            val args = event.message.substring(label.length + 1).split(" ").filter { it.isNotBlank() }
            command(event.player, label, args)
        } else if (permissionMessage != null)
            event.player.sendMessage(permissionMessage)
        // Cancelled whether the command ran or was refused, even when no message is sent.
        event.isCancelled = true
    }
}
