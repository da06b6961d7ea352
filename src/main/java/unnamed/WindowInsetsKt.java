/*
 * Holds a fixed MAX_WIDTH of 640 and a composition-time helper. The helper takes the system bars
 * from the current window insets holder and wraps them in an InsetsSidesFilter with the argument
 * 32.
 */
package unnamed;

import android.view.View;


import kotlin.jvm.JvmName;
import androidx.compose.foundation.layout.WindowInsetsHolder;

public final class WindowInsetsKt {

    public static final float MAX_WIDTH;

    static {
        float cornerRadius = ThemeTokens2.cornerRadius;
        float cornerRadiusAgain = ThemeTokens2.cornerRadius;
        MAX_WIDTH = 640;
    }

    @JvmName(name = "getWindowInsets")
    public static InsetsSidesFilter windowInsets(Composer composer) {
        WindowInsetsHolder viewAttachState;
        // Reads the holder tied to the given composer, so this helper must be called during
        // composition.
        viewAttachState = WindowInsetsHolder.Companion.current(composer, 0);
        return new InsetsSidesFilter(viewAttachState.getSystemBars(), 32);
    }
}
