/*
 * Draws the back header for the journey section list. Its back action navigates up through the
 * compose view's nav controller, and no header action is shown. The action is stored in a replace
 * group and rebuilt only when the slot is empty or the compose view compares unequal to the last
 * one.
 */
package com.zalnovik.learning.lxp.journey;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import unnamed.SearchScreensKt;

public final class JourneyDialogContent implements Function2 {
    public final ComposeView composeView;

    public JourneyDialogContent(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            session.startReplaceGroup(-96955951);
            final ComposeView composeView = this.composeView;
            boolean containsItem = session.changed(composeView);
            Object current = session.rememberedValue();
            if (containsItem || current == Composer.Companion.getEmpty()) {
                // Back: up to the journey.
                current = (Function0<Unit>) () -> {
                    // Resolved on each tap, so the controller is looked up from the view at that
                    // moment, not at composition.
                    ViewKt.findNavController(composeView).navigateUp();
                    return Unit.INSTANCE;
                };
                session.updateRememberedValue(current);
            }
            Function0 backAction = (Function0) current;
            session.endReplaceGroup();
            // The show flag is false and the header action is null, whereas the detail header
            // computes both.
            SearchScreensKt.ScreenWithBackHeader(backAction, null, null, false, null, null, session, 0, 62);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
