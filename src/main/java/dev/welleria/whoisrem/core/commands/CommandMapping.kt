/*
 * Marks functions with command aliases, a permission and its message, all kept at runtime for
 * reflection.
 */
package dev.welleria.whoisrem.core.commands

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CommandMapping(
    val aliases: Array<String> = [],
    val permission: String = "",
    val permissionMessage: String = ""
)
