/*
 * Wraps one call, so that each invocation passes the stored onDismiss, parent, tag and properties
 * values, in that order, to layout.updateParameters.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties

public final class PopupLayoutUpdate(
    val layout: PopupLayout,
    val onDismiss: Function0<Unit>,
    val parent: PopupProperties,
    val tag: String,
    val properties: LayoutDirection
) : Function0<Unit> {
    public override fun invoke() {
        layout.updateParameters(onDismiss, parent, tag, properties)
    }
}
