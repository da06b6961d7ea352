/*
 * A single shared function that returns ValueTransforms.transform applied to its argument.
 */
package unnamed

class FirstUserLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = ValueTransforms.transform(value)

    companion object {
        val instance = FirstUserLambda()
    }
}
