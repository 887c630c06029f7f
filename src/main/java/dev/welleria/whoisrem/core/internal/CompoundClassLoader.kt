package dev.welleria.whoisrem.core.internal

import java.net.URL
import java.util.Collections
import java.util.Enumeration

/**
 * Finds classes and resources through each of the given loaders in turn.
 */
internal class CompoundClassLoader(private val loaders: List<ClassLoader>) : ClassLoader(null) {
    override fun findClass(name: String): Class<*> =
        loaders.firstNotNullOfOrNull { runCatching { it.loadClass(name) }.getOrNull() }
            ?: throw ClassNotFoundException(name)

    override fun findResource(name: String): URL? = loaders.firstNotNullOfOrNull { it.getResource(name) }

    /** What each loader finds, the same URL once. */
    override fun findResources(name: String): Enumeration<URL> =
        Collections.enumeration(loaders.flatMap { it.getResources(name).toList() }.distinct())
}
