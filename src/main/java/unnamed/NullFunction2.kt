/*
 * One-argument function that ignores its input and always returns null; INSTANCE is one shared
 * copy.
 */
package unnamed

class NullFunction2 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullFunction2()
    }
}
