/*
 * Tests an argument against expected; a null argument matches only a null expected.
 */
package unnamed

import kotlin.jvm.functions.Function1

class EqualsPredicate(val expected: Any?) : Function1<Any?, Boolean> {
    override operator fun invoke(p1: Any?): Boolean = p1.equals(expected)
}
