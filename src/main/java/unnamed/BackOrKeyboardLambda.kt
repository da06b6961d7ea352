/*
 * Runs one of two actions picked by kind, casting the untyped target to suit that action.
 */
package unnamed

import androidx.appcompat.widget.AppCompatEditText
import kotlin.jvm.functions.Function0

class BackOrKeyboardLambda(
    private val target: Any?,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Every kind except 0 takes the keyboard branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (target as (TrackingEvent) -> Unit)(TrackingEvent.ON_BACK_PRESSED)
        }

        else -> {
            ((target as AppCompatEditText?)!!).hideKeyboard()
        }
    }
}
