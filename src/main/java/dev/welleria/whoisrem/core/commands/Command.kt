/*
 * Base for player commands: subclasses give aliases and an action, with permission text optional.
 */
package dev.welleria.whoisrem.core.commands

import org.bukkit.entity.Player

abstract class Command {
    open val permission : String? = null
    open val permissionMessage : String? = null

    abstract val aliases : List<String>

    abstract operator fun invoke(sender: Player, label: String, args: List<String>)
}
