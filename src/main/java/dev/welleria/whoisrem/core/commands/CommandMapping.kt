/*
 * Runtime-visible annotation on functions carrying aliases and permission text, where empty
 * strings serve as defaults since annotation values cannot be null.
 */
package dev.welleria.whoisrem.core.commands

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CommandMapping(
    val aliases: Array<String> = [],
    val permission: String = "",
    val permissionMessage: String = ""
)
