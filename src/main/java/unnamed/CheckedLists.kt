/*
 * Wraps one element in a list, then null-checks the value and the list, reporting a failure under
 * the given names.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

object CheckedLists {
    @JvmStatic
    fun singletonListChecked(element: String, value: String?, paramName: String, listName: String): List<String> {
        val list = listOf(element)
        Intrinsics.checkNotNullParameter(value, paramName)
        Intrinsics.checkNotNullParameter(list, listName)
        return list
    }
}
