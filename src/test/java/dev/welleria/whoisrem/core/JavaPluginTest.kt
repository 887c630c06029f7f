/*
 * Checks the plugin lifecycle on the stub server: enabling starts a Spring context that holds the
 * plugin and its default properties, each plugin event is published before the matching hook, and
 * disabling ends the context.
 */
package dev.welleria.whoisrem.core

import dev.welleria.whoisrem.core.testplugin.Greeter
import dev.welleria.whoisrem.core.testplugin.TestPlugin
import org.bukkit.Server
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.springframework.stereotype.Component

class JavaPluginTest {
    @Test
    fun `enabling starts the plugin's context and disabling ends it, each after its event`() {
        val plugin = TestPlugin()
        Server().pluginManager.enablePlugin(plugin)
        assertSame(plugin, plugin.context.getBean("plugin"))
        assertEquals("Hi", plugin.context.getBean(Greeter::class.java).greeting)
        plugin.server.pluginManager.disablePlugin(plugin)
        // Greeter logs each event's class name and TestPlugin logs each hook, so this order shows
        // that each event comes first.
        assertEquals(listOf("PluginEnabledEvent", "onEnable", "PluginDisabledEvent", "onDisable"), plugin.log)
        assertThrows<IllegalStateException> { plugin.context.getBean("plugin") }
    }

    @Test
    fun `the given application class is the Spring source, and nothing is scanned`() {
        val plugin = TestPlugin(Greeter::class.java)
        Server().pluginManager.enablePlugin(plugin)
        // Version, also a Component in that package, is absent, so no scan ran.
        assertEquals(listOf("greeter"), plugin.context.getBeanNamesForAnnotation(Component::class.java).toList())
    }
}
