/*
 * Applies the fixed label to every value setter passed in.
 */
package unnamed

class SemanticsTextSetter(private val label: String) : (ValueSetter) -> Unit {
    override fun invoke(setter: ValueSetter) {
        SemanticsHelper.setLabel(setter, label)
    }
}
