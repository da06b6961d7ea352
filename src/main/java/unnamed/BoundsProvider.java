/*
 * Supplies a Rect of bounds through its single getter method.
 */
package unnamed;

import android.graphics.Rect;

public interface BoundsProvider {
    Rect getBounds();
}
