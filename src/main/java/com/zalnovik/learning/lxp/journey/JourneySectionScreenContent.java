/*
 * Builds the journey section list screen with ModalScaffold. A remembered SnackbarHostState feeds
 * the snackbar slot, and the top slot gets a back header from the compose view. The body calls
 * JourneySectionListContent with the scaffold's padding and the fragment. Unlike the detail
 * screen, the body lambda is written inline and does not get the SnackbarHostState.
 */
package com.zalnovik.learning.lxp.journey;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;

import unnamed.ModalScaffold;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class JourneySectionScreenContent implements Function2 {
    public final ComposeView composeView;
    public final JourneySectionListFragment fragment;

    public JourneySectionScreenContent(ComposeView composeView, JourneySectionListFragment journeySectionListFragment) {
        this.composeView = composeView;
        this.fragment = journeySectionListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            session.startReplaceGroup(660408172);
            Object current = session.rememberedValue();
            // No key is checked, so the state is made once, on first composition.
            if (current == Composer.Companion.getEmpty()) {
                current = new SnackbarHostState();
                session.updateRememberedValue(current);
            }
            SnackbarHostState singleFlightLock = (SnackbarHostState) current;
            session.endReplaceGroup();
            ModalScaffold.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(1133866420, true, new JourneyDialogContent(composeView), session, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-971448010, true, new JourneySnackbarContent(singleFlightLock), session, 54), null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-896385601, true, (Function3<PaddingValues, Composer, Integer, Unit>) (padding, composer, changed) -> {
                        // The body: JourneySectionListContent (a composable function) with the scaffold's padding.
                        JourneySectionListContentKt.JourneySectionListContent(padding, fragment, composer, 0);
                        // The lambda's own changed flags are not checked and 0 is passed on, so
                        // this body lambda has no skip check of its own.
                        return Unit.INSTANCE;
                    }, session, 54), session, 805309488, 501);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
