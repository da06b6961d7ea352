/*
 * Writes each received value into the wrapped MutableValue, replacing what it held.
 */
package unnamed

class ValueSetterLambda(private val valueState: MutableValue<Any?>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        valueState.value = p1
    }
}
