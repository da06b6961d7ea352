/*
 * Function that ignores its argument and returns null; INSTANCE is a shared instance.
 */
package unnamed

class NullResultFunction2 : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE: NullResultFunction2 = NullResultFunction2()
    }
}
