package unnamed;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.jvm.JvmName;

public final class WindowInsetsKt {

    public static final float MAX_WIDTH;

    static {
        float cornerRadius = ThemeTokens2.cornerRadius;
        float cornerRadiusAgain = ThemeTokens2.cornerRadius;
        MAX_WIDTH = 640;
    }

    @JvmName(name = "getWindowInsets")
    public static InsetsSidesFilter windowInsets(Composer composer) {
        ViewAttachState viewAttachState;
        WeakHashMap<View, ViewAttachState> weakHashMap = ViewAttachState.attachStates;
        // Looks up the attach state bound to this composer.
        viewAttachState = ViewAttachState.helper.get(composer);
        // Returns that state's insets wrapped in an InsetsSidesFilter with 32 as its second
        // argument.
        return new InsetsSidesFilter(viewAttachState.insets, 32);
    }
}
