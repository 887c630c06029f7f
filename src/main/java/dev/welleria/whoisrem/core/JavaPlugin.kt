/*
 * Runs a Spring Boot application context alongside a Bukkit plugin's lifecycle. A constructor
 * fixes the Spring Boot configuration class, either given or generated at runtime. onEnable builds
 * and runs the context, registers the plugin as bean "plugin", publishes PluginEnabledEvent, then
 * calls the subclass hook. onDisable publishes PluginDisabledEvent, calls its hook, then closes
 * the context, so it needs onEnable to have run first.
 */
package dev.welleria.whoisrem.core

import dev.welleria.whoisrem.core.events.PluginDisabledEvent
import dev.welleria.whoisrem.core.events.PluginEnabledEvent
import dev.welleria.whoisrem.core.internal.CompoundClassLoader
import net.bytebuddy.ByteBuddy
import net.bytebuddy.description.annotation.AnnotationDescription
import org.springframework.boot.SpringApplication
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.builder.SpringApplicationBuilder
import org.springframework.context.ApplicationContext
import org.springframework.context.ConfigurableApplicationContext
import org.springframework.core.io.DefaultResourceLoader

abstract class JavaPlugin : org.bukkit.plugin.java.JavaPlugin {
    private val application : Class<*>
    /**
     * Set only in onEnable; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context : ConfigurableApplicationContext

    final override fun onEnable() {
        val builder = SpringApplicationBuilder(application)
        // This local shadows the field and is the same SpringApplication that builder.run()
        // starts, so changes to it take effect.
        val application = builder.application()

        // Resources are resolved through both Spring's loader and the thread's context loader
        application.resourceLoader = DefaultResourceLoader(CompoundClassLoader(listOf(
            application.javaClass.classLoader,
            Thread.currentThread().contextClassLoader
        )))

        // Runs before the context starts, so subclasses can still alter sources or settings.
        this.configureApplication(application)
        context = builder.run()

        // Registered after startup, so beans created during startup cannot inject it eagerly.
        context.beanFactory.registerSingleton("plugin", this)
        context.publishEvent(PluginEnabledEvent(this, context, this))
        this.onEnable(context)
    }

    final override fun onDisable() {
        context.publishEvent(PluginDisabledEvent(this, context, this))
        this.onDisable(context)
        // Closed last so listeners and the hook still see a live context.
        context.close()
    }

    open fun configureApplication(application: SpringApplication) {}
    open fun onEnable(context: ApplicationContext) {}
    open fun onDisable(context: ApplicationContext) {}

    constructor() : super() {
        // For a plugin class dev.welleria.x.MyPlugin this yields dev.welleria.x, so the generated
        // class becomes dev.welleria.x.Application.
        val packageName = this::class.qualifiedName?.substringBeforeLast(".") ?: ""

        // Generates a @SpringBootApplication class that scans the plugin's own package
        application = ByteBuddy()
            .subclass(Any::class.java)
            .name("$packageName.Application")
            .annotateType(
                AnnotationDescription.Builder.ofType(SpringBootApplication::class.java)
                    .defineArray("scanBasePackages", packageName)
                    .build()
            )
            .make()
            .load(this.javaClass.classLoader)
            .loaded
    }

    constructor(application: Class<*>) : super() {
        this.application = application
    }
}
