/*
 * Top-level body of DiscoverDashboardFragment's screen: a ModalScaffold with
 * DiscoverDashboardContent in its second slot, a DiscoverLoadingContent in its fourth and
 * DiscoverDashboardPaddedContent as its content. A single SnackbarHostState, kept in the
 * composer's slot, is handed to both the fourth slot and the content.
 */
package com.zalnovik.learning.lxp.discover;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ModalScaffold;

public final class DashboardDiscoverContent implements Function2 {
    public final DiscoverDashboardFragment fragment;
    public final ComposeView composeView;

    public DashboardDiscoverContent(DiscoverDashboardFragment fragment, ComposeView composeView) {
        this.fragment = fragment;
        this.composeView = composeView;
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
        composer.startReplaceGroup(-700448233);
        Object rememberedHostState = composer.rememberedValue();
        // The lookup has no key, so the state is created on the first composition only and
        // survives recompositions even when the fragment or view changes.
        if (rememberedHostState == Composer.Companion.getEmpty()) {
            rememberedHostState = new SnackbarHostState();
            composer.updateRememberedValue(rememberedHostState);
        }
        SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedHostState;
        composer.endReplaceGroup();
        // Passing the same host state instance twice is what ties the host drawn in the fourth
        // slot to the padded content.
        ModalScaffold.Scaffold(null, ComposableLambdaKt.composableLambda(composer, 1087676155, true, new DiscoverDashboardContent(this.fragment)), null, ComposableLambdaKt.composableLambda(composer, 1913488569, true, new DiscoverLoadingContent(snackbarHostState)), null, 0, 0L, 0L, null, ComposableLambdaKt.composableLambda(composer, -429411888, true, new DiscoverDashboardPaddedContent(snackbarHostState, this.fragment, this.composeView)), composer, 805309488, 501);
        return Unit.INSTANCE;
    }
}
