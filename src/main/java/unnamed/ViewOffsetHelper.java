/*
 * Keeps a view shifted vertically by a target offset from a remembered initial position.
 * initialTop and initialLeft must be recorded before applyOffsets runs, since it moves the view by
 * the gap between the target and its current displacement.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public final View view;

    public int offset;
    public int initialLeft;
    public int initialTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // 根据偏移量计算垂直方向的偏移
        int topTargetOffset = this.offset - (this.view.getTop() - this.initialTop);
        WeakHashMap<View, PropertyAnimator> animatorMap = ViewSupport.animatorMap;
        // E.g. initialTop 10, current top 15 and offset 8 move the view by 8-5=3, ending at top
        // 18.
        this.view.offsetTopAndBottom(topTargetOffset);

        // 计算水平方向的偏移
        int leftTargetOffset = 0 - (this.view.getLeft() - this.initialLeft);
        // The horizontal target is always zero, so the view returns to initialLeft.
        this.view.offsetLeftAndRight(leftTargetOffset);
    }

    public final boolean setTopOffset(int topOffset) {
        // Returns whether the offset changed; an unchanged value leaves the view where it is.
        if (this.offset != topOffset) {
            this.offset = topOffset;
            this.applyOffsets();
            return true;
        } else {
            return false;
        }
    }
}
