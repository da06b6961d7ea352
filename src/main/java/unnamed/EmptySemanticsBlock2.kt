/*
 * A receiver block that leaves the ValueSetter untouched when invoked.
 */
package unnamed

class EmptySemanticsBlock2 : Function1<ValueSetter, Unit> {
    override fun invoke(receiver: ValueSetter) {
    }
}
