package example

import org.bukkit.Server
import org.bukkit.entity.Player
import org.bukkit.event.player.PlayerCommandPreprocessEvent
import org.bukkit.plugin.Plugin

/**
 * The server's part, on the Bukkit API stand-in: each input line is a command typed by a player
 * who has the permissions given as arguments.
 */
fun main(permissions: Array<String>) {
    val loader = Thread.currentThread().contextClassLoader
    val main = loader.getResource("plugin.yml")!!.readText().lines().first { it.startsWith("main:") }
    val plugin = loader.loadClass(main.substringAfter(":").trim()).getConstructor().newInstance() as Plugin
    val server = Server()
    server.pluginManager.enablePlugin(plugin)
    val player = object : Player {
        override fun hasPermission(name: String) = name in permissions

        override fun sendMessage(message: String) = println(message)
    }
    generateSequence(::readLine).forEach {
        val event = PlayerCommandPreprocessEvent(player, it)
        server.pluginManager.callEvent(event)
        if (!event.isCancelled) println("Unknown command")
    }
    server.pluginManager.disablePlugin(plugin)
}
