/*
 * Forwards each reported size to the popup layout as its content size.
 */
package unnamed

import androidx.compose.ui.window.PopupLayout

class PopupSizeListener(val popupLayout: PopupLayout): (Bh1) -> Unit {
    override operator fun invoke(size: Bh1) {
        popupLayout.setPopupContentSize_fhxjrPA(size)
        popupLayout.m()
    }
}
