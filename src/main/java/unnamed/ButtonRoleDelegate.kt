/*
 * Keeps the default accessibility node setup, then adds a role description extra so accessibility
 * services announce the view as a button.
 */
package unnamed

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ButtonRoleDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(v, info)

        info.extras.putCharSequence(
            "AccessibilityNodeInfo.roleDescription",
            "button"
        )
    }
}
