/*
 * Types commands as stub players on one shared server running the test plugin, and checks whether
 * each event was cancelled, as a handled command's is, and what was replied.
 */
package dev.welleria.whoisrem.core.internal.commands

import dev.welleria.whoisrem.core.testplugin.TestPlugin
import org.bukkit.Server
import org.bukkit.entity.Player
import org.bukkit.event.player.PlayerCommandPreprocessEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/**
 * Created once and shared by all tests, so each test uses a fresh TestPlayer to keep replies
 * apart.
 */
val server = Server().also { it.pluginManager.enablePlugin(TestPlugin()) }

class TestPlayer(private vararg val permissions: String) : Player {
    val messages = mutableListOf<String>()

    override fun hasPermission(name: String) = name in permissions

    override fun sendMessage(message: String) = messages.plusAssign(message)

    /** Types each command; gives whether each event was cancelled. */
    fun type(vararg commands: String) =
        commands.map { PlayerCommandPreprocessEvent(this, it).also(server.pluginManager::callEvent).isCancelled }
}

class CommandsExecutorTest {
    @Test
    fun `mapped methods and Command beans run for each alias, case ignored, with what they ask for`() {
        val player = TestPlayer()
        // Case is ignored and the double space adds no empty argument: "/HELLO a  b" gives label
        // "hello" and args [a, b], and "/ver" hits Version's second alias.
        assertEquals(listOf(true, true, true), player.type("/HELLO a  b", "/Hi There c", "/ver x"))
        val aliases = "[hello, hi there]"
        assertEquals(listOf("Hi hello [a, b] $aliases", "Hi hi there [c] $aliases", "version ver"), player.messages)
    }

    @Test
    fun `a permission refuses a player without it, and a method without aliases answers to its name`() {
        val refused = TestPlayer()
        assertEquals(listOf(true, true), refused.type("/heal", "/fly"))
        assertEquals(listOf("No heal"), refused.messages)
        assertEquals(listOf("healed"), TestPlayer("test.heal").apply { type("/heal") }.messages)
    }

    @Test
    fun `a message that only begins with an alias is left alone`() {
        val player = TestPlayer()
        // A match must end at a space or at the end of the message: "/helloworld" is not "hello",
        // and "/hi" is only part of "hi there".
        assertEquals(listOf(false, false), player.type("/helloworld", "/hi"))
        assertEquals(listOf<String>(), player.messages)
    }
}
