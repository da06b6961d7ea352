/*
 * Builds an Android BoringLayout for simple single-line text, passing every argument straight to
 * its constructor.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutFactory {
    public static BoringLayout create(
            CharSequence source,
            TextPaint paint,
            int width,
            Layout.Alignment alignment,
            float spacingMult,
            float spacingAdd,
            BoringLayout.Metrics metrics,
            boolean includePad,
            boolean fallbackLineSpacing,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth) {
        // The constructor takes ellipsize and ellipsizedWidth before fallbackLineSpacing, so the
        // argument order here differs from this method's parameter order.
        return new BoringLayout(source, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad,
                ellipsize,
                ellipsizedWidth,
                fallbackLineSpacing);
    }
}
