/*
 * Singleton function that ignores its argument and always returns null.
 */
package unnamed

object NullReturnLambda: (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return null
    }

}
