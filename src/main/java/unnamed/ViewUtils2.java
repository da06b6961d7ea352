/*
 * Static helpers for Compose and Android view interop. They check whether one view's parent is
 * among another view's ancestors, convert the active focus target's bounds into a rectangle
 * relative to a focused Android view, and fetch the Android view hosted by a modifier node's
 * layout node.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

public final class ViewUtils2 {
    public static final boolean isAncestorSibling(View view, View other) {
        boolean result = true;

        // Walks up from the parent of other and returns true as soon as that ancestor is the
        // parent of view, so two siblings give true. If view has no parent, the result is false,
        // because only non-null ancestors are compared.
        for (ViewParent parent = other.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == view.getParent()) {
                return result;
            }
        }

        result = false;

        return result;
    }

    public static final Rect toScreenRect(FocusOwner $this$toScreenRect, View composeView, View focusedAndroidView) {
        int[] composeLocation = new int[2];
        composeView.getLocationOnScreen(composeLocation);
        int[] focusedLocation = new int[2];
        focusedAndroidView.getLocationOnScreen(focusedLocation);
        BoundsRect it = $this$toScreenRect.getActiveFocusTarget();
        Rect result;
        // With no active focus target, no rectangle can be built, and callers get null.
        if (it == null) {
            result = null;
        } else {
            // Offsets the Compose-local bounds by the Compose view's screen position and subtracts
            // the focused view's screen position. For example, Compose at (100,200), focused view
            // at (150,250) and bounds left 10, top 20 give left 100+10-150=-40 and top
            // 200+20-250=-30. The int casts truncate fractions toward zero.
            result = new Rect(composeLocation[0] + (int) it.left - focusedLocation[0],
                    composeLocation[1] + (int) it.top - focusedLocation[1],
                    composeLocation[0] + (int) it.right - focusedLocation[0],
                    composeLocation[1] + (int) it.bottom - focusedLocation[1]);
        }

        return result;
    }

    public static final View getInteropView(androidx.compose.ui.d.c $this$getInteropView) {
        AndroidViewHolder holder = NodeChainUtils.requireLayoutNode($this$getInteropView.a_4).viewHolder;
        View interopView;
        if (holder != null) {
            interopView = holder.getInteropView();
        } else {
            interopView = null;
        }

        // A missing view holder and a holder without an interop view both end in this exception.
        if (interopView == null) {
            throw new IllegalStateException("Could not fetch interop view");
        } else {
            return interopView;
        }
    }
}
