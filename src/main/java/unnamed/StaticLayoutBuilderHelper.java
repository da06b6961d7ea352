/*
 * Forwards the fallback line-spacing flag to a StaticLayout.Builder, a method available from API
 * 28.
 */
package unnamed;

import android.text.StaticLayout;

public final class StaticLayoutBuilderHelper {

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }
}
