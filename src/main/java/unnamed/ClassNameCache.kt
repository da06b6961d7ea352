/*
 * Caches each Kotlin class's Java binary name in one shared concurrent map, filling the entry on
 * its first lookup.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

@JvmField
val classNames = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.javaClassName(): String {
    var name = classNames[this]
    if (name == null) {
        name = java.name
        classNames[this] = name
    }
    return name
}
