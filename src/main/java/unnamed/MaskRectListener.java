/*
 * Receives a float rectangle to use as a mask.
 */
package unnamed;

import android.graphics.RectF;

public interface MaskRectListener {
    void setMaskRectF(RectF rectF);
}
