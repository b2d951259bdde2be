/*
 * Caches each Kotlin class's JVM name in a concurrent map, so repeat lookups reuse the stored
 * string.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameResolver {
    @JvmField
    val nameCache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun className(kClass: KClass<*>): String = nameCache.getOrPut(kClass) { kClass.java.name }
}
