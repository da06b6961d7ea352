/*
 * A single shared function object that ignores its argument and returns null.
 */
package unnamed

object NullResultLambda2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
