/*
 * Adapts a BottomSheetDragHandleView to the ViewAction interface. perform ignores the view it is
 * given and returns the boolean from the handle's c method.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleTouchListener implements ViewAction {
    public final BottomSheetDragHandleView dragHandleView;

    public DragHandleTouchListener(BottomSheetDragHandleView bottomSheetDragHandleView) {
        this.dragHandleView = bottomSheetDragHandleView;
    }

    @Override
    public final boolean perform(View view) {
        int y = BottomSheetDragHandleView.y;
        return this.dragHandleView.c();
    }
}
