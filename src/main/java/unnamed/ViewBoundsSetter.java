/*
 * Sets a view's four bounds directly through View.setLeftTopRightBottom, and stops calling it
 * process-wide once the runtime lacks that method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsSetter extends ViewBoundsBase {
    /**
     * This flag is static, so one NoSuchMethodError disables the direct call for all instances;
     * later calls then leave bounds unchanged.
     */
    public static boolean useNativeBounds = true;

    @SuppressLint("NewApi")
    public void setBounds(View view, int l, int t, int r, int b) {
        if (useNativeBounds) {
            try {
                ViewBoundsApi.applyBounds(view, l, t, r, b);
            } catch (NoSuchMethodError e) {
                // Stop trying once the platform lacks the method.
                useNativeBounds = false;
            }
        }
    }

    public static final class ViewBoundsApi {
        public static void applyBounds(View view, int l, int t, int r, int b) {
            view.setLeftTopRightBottom(l, t, r, b);
        }
    }
}
