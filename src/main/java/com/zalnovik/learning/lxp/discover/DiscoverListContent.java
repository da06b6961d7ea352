/*
 * Builds a fresh click lambda on every composition and draws an IconButton with
 * DiscoverComposables.text as its content; a click pops the back stack of the navigation
 * controller that owns the fragment.
 */
package com.zalnovik.learning.lxp.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.DiscoverComposables;

/**
 * Back button of the carousels view-all screen's top bar.
 */
public final class DiscoverListContent implements Function2 {
    /**
     * Captured by the click lambda; the controller is looked up at click time.
     */
    public final CarousalsViewAllFragment fragment;

    public DiscoverListContent(CarousalsViewAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The back button's modifier, tagged "back".
        Modifier modifier = TestTagKt.testTag(Modifier.Companion, "back");
        final CarousalsViewAllFragment fragment = this.fragment;
        // Back to the discover dashboard.
        Function0<Unit> back = () -> {
            // The boolean result of popBackStack is dropped, so a click with nothing to pop has no
            // further effect here.
            NavHostFragment.findNavController(fragment).popBackStack();
            return Unit.INSTANCE;
        };
        // DiscoverComposables.text is cast to Function2 to serve as the button content.
        IconButtonKt.IconButton(back, modifier, false, null, null, null, (Function2) DiscoverComposables.text, composer, 1572864, 60);
        return Unit.INSTANCE;
    }
}
