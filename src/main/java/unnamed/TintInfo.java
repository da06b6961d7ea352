/*
 * Tint color list and mode, each paired with a flag saying whether it is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintInfo {
    public boolean hasTintList;
    public ColorStateList tintList;
    public boolean hasTintMode;
    public PorterDuff.Mode tintMode;
}
