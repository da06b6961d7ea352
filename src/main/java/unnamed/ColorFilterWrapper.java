/*
 * Wraps a ColorFilter, and builds a ColorFilterHolder for a long color value using mode 5.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public class ColorFilterWrapper {
    public final ColorFilter colorFilter;

    public ColorFilterWrapper(ColorFilter colorFilter2) {
        this.colorFilter = colorFilter2;
    }

    public static final class ColorFilterFactory {
        public static ColorFilterHolder create(long color) {
            // From API 29 the filter comes from ColorFilterMapper; older releases get a
            // PorterDuffColorFilter built from the color converted to ARGB and from mode 5 mapped
            // by PorterDuffModes.
            return new ColorFilterHolder(color, 5, Build.VERSION.SDK_INT >= 29 ? ColorFilterMapper.INSTANCE.createColorFilter(color, 5) : new PorterDuffColorFilter(ColorConverter.toArgb(color), PorterDuffModes.toPorterDuffMode(5)));
        }
    }
}
