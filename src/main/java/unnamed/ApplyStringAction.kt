/*
 * Function object that marks the given ValueSetter as a property, then sets the captured string on
 * it.
 */
package unnamed

class ApplyStringAction(private val value: String) : (ValueSetter) -> Unit {
    override fun invoke(setValue: ValueSetter) {
        SemanticsHelper.markProperty(setValue)
        SemanticsHelper.setStringProperty(setValue, value)
    }
}
