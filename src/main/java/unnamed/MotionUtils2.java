/*
 * Helpers for shape backgrounds. They pick an edge treatment by index and pass elevation to an
 * ElevatedShapeDrawable background. They also keep the drawable's parentElevation equal to the
 * summed elevation of the view's ancestors.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.WeakHashMap;

public final class MotionUtils2 {
    public static CornerStyle createTreatment(int index) {
        // Only index 1 gives CutEdge; every other index, including 0 and negatives, gives
        // RoundedEdge.
        if (index != 0 && index == 1) {
            return new CutEdge();
        }
        return new RoundedEdge();
    }

    public static void setShapeElevation(ViewGroup view, float elevation) {
        Drawable bg = view.getBackground();
        if (bg instanceof ElevatedShapeDrawable) {
            ((ElevatedShapeDrawable) bg).setElevation(elevation);
        }
    }

    public static void updateAncestorOffset(View view, ElevatedShapeDrawable bg) {
        ShadowConfig shadowConfig = bg.state.overlay;
        if (shadowConfig == null || !shadowConfig.enabled) {
            return;
        }

        float totalParentElevation = 0.0f;
        ViewParent parent = view.getParent();
        // The walk stops at the first parent that isn't a View, such as the window root; ancestors
        // at 4f and 2f sum to 6f.
        while (parent instanceof View) {
            View parentView = (View) parent;
            WeakHashMap<View, ViewPropertyHolder> map = ViewSupport.propertyHolders;
            totalParentElevation += ViewSupport.elevationImpl.getElevation(parentView);
            parent = parent.getParent();
        }

        // The floats are compared exactly, and the drawable refreshes only when the sum has
        // changed.
        if (bg.state.parentElevation != totalParentElevation) {
            bg.state.parentElevation = totalParentElevation;
            bg.refreshElevation();
        }
    }

    public static void updateBackgroundOffset(ViewGroup view) {
        Drawable bg = view.getBackground();
        if (bg instanceof ElevatedShapeDrawable) {
            updateAncestorOffset(view, (ElevatedShapeDrawable) bg);
        }
    }
}
