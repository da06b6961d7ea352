/*
 * Passes a DrawScope3's layout coordinates, which must not be null, to the popup layout.
 */
package unnamed

import androidx.compose.ui.window.PopupLayout

class PopupLayoutUpdater(val popupLayout: PopupLayout) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val layoutCoordinates = (p1 as DrawScope3).layoutCoordinates!!
        this.popupLayout.l(layoutCoordinates)
    }
}
