/*
 * Turns a bean method marked with CommandMapping into a Command. The annotation supplies the
 * aliases and permission settings, and each call fills the method's parameters by type before
 * invoking it on the bean.
 */
package dev.welleria.whoisrem.core.internal.commands

import dev.welleria.whoisrem.core.commands.Command
import dev.welleria.whoisrem.core.commands.CommandMapping
import org.bukkit.entity.Player
import org.springframework.context.ApplicationContext
import java.lang.reflect.Method

internal class AnnotationConfigCommand(
    private val context: ApplicationContext,
    private val bean: Any,
    private val method: Method,
) : Command() {

    /**
     * Kotlin null-checks this non-null property, so construction fails if the method lacks the
     * annotation.
     */
    private val annotation: CommandMapping = method.getAnnotation(CommandMapping::class.java)

    /**
     * With no aliases, the method name is used, e.g. a method `heal` yields ["heal"].
     */
    override val aliases: List<String> = annotation.aliases
            .takeIf { it.isNotEmpty() }
            ?.toList()
            ?: listOf(method.name)

    /**
     * An empty string means no permission is set.
     */
    override val permission: String? = annotation.permission.takeIf { it != "" }

    override val permissionMessage: String? = annotation.permissionMessage.takeIf { it != "" }

    override operator fun invoke(sender: Player, label: String, args: List<String>) {
        val params = method.parameters.map {
            when {
                it.type == String::class.java -> label
                it.type == Player::class.java -> sender
                it.type == Command::class.java -> this
                // The generic type name is compared because erasure makes every List look alike;
                // anything unmatched is fetched from Spring by type.
                it.parameterizedType.typeName == "java.util.List<java.lang.String>" -> args
                else -> context.getBean(it.type)
            }
        }
        method.invoke(bean, *params.toTypedArray())
    }
}
