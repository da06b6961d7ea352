/*
 * Fills the accessibility node info through the wrapped delegate first, then clears the
 * showing-hint-text flag. The override therefore wins over whatever the default setup set.
 */
package unnamed;

import android.view.View;

public final class InfoAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeNodeInfo(View view, AccessibilityInfoBuilder builder) {
        delegate.onInitializeAccessibilityNodeInfo(view, builder.info);
        builder.setShowingHintText(false);
    }
}
