/*
 * Passes the receiver's Kotlin class to ClassNameCache.javaClassName, then calls hashCode,
 * returning neither value.
 */
package unnamed

import android.content.ContextWrapper

fun ContextWrapper.registerContextClass(){
    ClassNameCache.javaClassName(this::class)
    hashCode()
}
