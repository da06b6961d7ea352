/*
 * Reads values[index] and always returns null. An index the list rejects still throws from that
 * read.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemAccessorLambda(
    val owner: NullResultFunction2,
    val values: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        values[index]
        return null
    }
}
