/*
 * Sets the semantics Text property from textState, skipping blank text.
 */
package unnamed

class TitleSaver(val textState: MutableState<String>) : (ValueSetter)-> Unit{

    override fun invoke(it: ValueSetter) {
        with(it) {
            if (textState.value.isNotBlank())
                set(SemanticsProperties.Text, textState.value)
        }
    }
}
