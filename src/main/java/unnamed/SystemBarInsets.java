package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class SystemBarInsets {
    /**
     * WindowInsets.getInsets(int) exists only from API 30.
     */
    public static Insets getSystemBarInsets(WindowInsets windowInsets) {
        // 7 = status bars | navigation bars | caption bar
        return windowInsets.getInsets(7);
    }
}
