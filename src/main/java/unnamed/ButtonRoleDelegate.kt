package unnamed

import android.view.View

/**
 * Adds a button role description on top of the default node info.
 */
class ButtonRoleDelegate : AccessibilityDelegateBase() {
    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityInfoBuilder) {
        val nodeInfo = info.nodeInfo
        text.onInitializeAccessibilityNodeInfo(v, nodeInfo)

        nodeInfo.extras.putCharSequence(
            "AccessibilityNodeInfo.roleDescription",
            "button"
        )
    }
}
