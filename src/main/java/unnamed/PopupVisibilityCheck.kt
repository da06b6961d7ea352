/*
 * Returns true only when the value PopupLayout.i gives for this layout is non-null and attached,
 * and a popup content size is already known.
 */
package unnamed

import androidx.compose.ui.window.PopupLayout

class PopupVisibilityCheck(
    private val popupLayout: PopupLayout,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return PopupLayout.i(popupLayout)?.takeIf { it.isAttached() } != null &&
            popupLayout.getPopupContentSize_bOM6tXw() != null
    }
}
