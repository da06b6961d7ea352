/*
 * Modifier node that passes a focus state to onValueChanged only when it differs from the last one
 * seen, so repeated equal updates are dropped.
 */
package unnamed

import androidx.compose.ui.Modifier

class ValueChangeNode : Modifier.Node, FocusEvent {
    var lastValue: WindowFocusState? = null
    /**
     * Must be assigned before the first differing updateValue call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onValueChanged: (BaseFocusState) -> Unit

    constructor() : super() {
        // This no-argument constructor always throws, so working instances come from the Int
        // constructor.
        throw NullPointerException()
    }

    constructor(marker: Int) : super()

    override fun updateValue(state: WindowFocusState) {
        if (lastValue != state) {
            lastValue = state
            onValueChanged(state)
        }
    }
}
