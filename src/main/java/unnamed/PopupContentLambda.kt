/*
 * Each invoke shows the popup layout and pushes the four constructor values into it. It then
 * returns a PopupDisposeResult holding that layout, and the event itself is never read.
 */
package unnamed

import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Lambda

internal class PopupContentLambda(
    private val popupLayout: PopupLayout,
    private val onDismiss: () -> Unit,
    private val popupProperties: ComposeTheme,
    private val testTag: String,
    private val parentContext: LayoutDirection,
) : Lambda<Any?>(1), Function1<DialogEvent, Any?> {
    override fun invoke(event: DialogEvent): Any? {
        popupLayout.show()
        popupLayout.updateParameters(onDismiss, popupProperties, testTag, parentContext)
        return PopupDisposeResult(
            popupLayout = popupLayout
        )
    }

}
