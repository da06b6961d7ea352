/*
 * Undoes the hosting of a ViewFactoryHolder inside an AndroidComposeView and resets its
 * accessibility importance to auto.
 */
package unnamed

import android.view.View

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.ViewFactoryHolder

class RemoveAndroidViewAction(
    private val composeView: AndroidComposeView,
    private val accessibilityDelegate: ViewFactoryHolder,
) : Function0<Unit> {

    override fun invoke() {
        composeView.androidViewsHandler.removeViewInLayout(accessibilityDelegate)
        // remove returns the layout node mapped to this holder, and that node is then dropped as a
        // key from the reverse map.
        composeView.androidViewsHandler.layoutNodeToHolder -= composeView.androidViewsHandler.holderToLayoutNode.remove(accessibilityDelegate)
        accessibilityDelegate.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }
}
