/*
 * Function object that ignores its argument and always returns null; INSTANCE shares one copy.
 */
package unnamed

class ConstantNullLambda : (Any?) -> Any? {
    
    override fun invoke(o: Any?): Nothing? = null

    companion object {
        @JvmField val INSTANCE: ConstantNullLambda = ConstantNullLambda()
    }

}
