/*
 * Corner size that caps a stored value at half of the rectangle's smaller side.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float relativePercent;

    public RelativeCornerSize(float f) {
        this.relativePercent = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // Example: a value of 20 on a 30 by 100 rectangle gives min(20, min(15, 50)) = 15.
        return Math.min(this.relativePercent, Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        return this.relativePercent == ((RelativeCornerSize) obj).relativePercent;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the single boxed float wrapped in a one-element array.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.relativePercent)});
    }
}
