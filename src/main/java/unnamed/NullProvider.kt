/*
 * A zero-argument function that always returns null.
 */
package unnamed

import kotlin.jvm.functions.Function0

object NullProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
