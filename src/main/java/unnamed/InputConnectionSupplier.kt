package unnamed

import android.view.inputmethod.BaseInputConnection
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class InputConnectionSupplier(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        // Kind 0 wraps the source's current value; any other kind builds an input connection on the session's view.
        when (kind) {
            // Casts throw ClassCastException when target's type does not match kind. A fullEditor
            // value of false is passed for the view.
            0 -> return ValueWrapper.wrap((target as ValueSource).current())
            else -> return BaseInputConnection((target as TextInputSession).view, false)
        }
    }
}
