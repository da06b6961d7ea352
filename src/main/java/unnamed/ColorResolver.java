/*
 * Resolves an Android color resource against the context's theme and returns it as a Compose Color
 * value.
 */
package unnamed;

import android.content.Context;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorResolver {
    public static final ColorResolver INSTANCE = new ColorResolver();

    public final long getColor(Context context, int i) {
        return ColorKt.Color(context.getResources().getColor(i, context.getTheme()));
    }
}
