/*
 * Top-level body of the carousels view-all screen. Inside a ModalScaffold it places
 * CarousalsViewAllContent in the second slot, a DiscoverErrorContent in the fourth and a
 * CarouselTypeRenderer as content. It then adds a loading overlay after the scaffold while
 * loadingState holds true. The renderer receives the fragment, loadingState, composeView and a
 * SnackbarHostState kept in the composer's slot.
 */
package com.zalnovik.learning.lxp.discover;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import unnamed.LoadingOverlayKt;
import unnamed.ModalScaffold;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DiscoverScreen implements Function2 {
    /**
     * Owned by the caller; this class only reads it and passes it on.
     */
    public final MutableState<Boolean> loadingState;
    public final CarousalsViewAllFragment fragment;
    public final ComposeView composeView;

    /**
     * The constructor takes composeView before the fragment, unlike the field order.
     */
    public DiscoverScreen(MutableState<Boolean> loadingState, ComposeView composeView, CarousalsViewAllFragment carousalsViewAllFragment) {
        this.loadingState = loadingState;
        this.fragment = carousalsViewAllFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer session = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The snackbar host state is created only when the slot is empty, so one instance lives across calls. It
        // is shared by the error slot and the carousel renderer.
        session.startReplaceGroup(-2081675961);
        Object rememberedHostState = session.rememberedValue();
        if (rememberedHostState == Composer.Companion.getEmpty()) {
            rememberedHostState = new SnackbarHostState();
            session.updateRememberedValue(rememberedHostState);
        }
        SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedHostState;
        session.endReplaceGroup();
        ModalScaffold.Scaffold(null, ComposableLambdaKt.composableLambda(session, -92839489, true, new CarousalsViewAllContent(this.fragment)), null, ComposableLambdaKt.composableLambda(session, 596287229, true, new DiscoverErrorContent(snackbarHostState)), null, 0, 0L, 0L, null, ComposableLambdaKt.composableLambda(session, -1377098284, true, new CarouselTypeRenderer(this.fragment, this.loadingState, snackbarHostState, this.composeView)), session, 805309488, 501);
        // getValue is read during composition, so a change of loadingState recomposes this body:
        // true emits LoadingOverlay after the scaffold, and false leaves only the scaffold.
        if (this.loadingState.getValue().booleanValue()) {
            LoadingOverlayKt.LoadingOverlay(session, 0);
        }
        return Unit.INSTANCE;
    }
}
