/*
 * Single shared function that ignores its argument and always returns null.
 */
package unnamed

object NullLambda2 : Function1<Any?, Any?> {
    override fun invoke(value: Any?) = null
}
