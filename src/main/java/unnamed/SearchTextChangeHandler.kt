package unnamed

import kotlin.jvm.internal.Ref

/**
 * Clears the flag in [isEmptyRef] once the entered text is not empty.
 */
class SearchTextChangeHandler(
    private val isEmptyRef: Ref.BooleanRef
) : Function1<SelectionInfo, Unit> {

    override fun invoke(info: SelectionInfo) {
        // One-way: the flag is never set back to true here, even if the text becomes empty again.
        if (info.layout.input.annotatedString.text.length > 0) {
            isEmptyRef.element = false
        }
    }
}
