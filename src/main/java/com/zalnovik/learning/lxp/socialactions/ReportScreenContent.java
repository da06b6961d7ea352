package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ModalScaffold;

/**
 * Root content of the report screen. It builds a scaffold with top bar, snackbar host and body.
 * (The insets are the scaffold's own.)
 */
public final class ReportScreenContent implements Function2 {
    public final LXPReportFragment fragment;

    public ReportScreenContent(LXPReportFragment lXPReportFragment) {
        super();
        this.fragment = lXPReportFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer composer = (Composer) sessionObject;
        int changed = ((Number) changedFlags).intValue();
        // Nothing changed since the last pass: skip this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The snackbar host state is created only when the slot is EMPTY, so the snackbar host
            // keeps one instance across passes.
            composer.startReplaceGroup(578573695);
            Object rememberedHostState = composer.rememberedValue();
            if (rememberedHostState == Composer.Companion.getEmpty()) {
                rememberedHostState = new SnackbarHostState();
                composer.updateRememberedValue(rememberedHostState);
            }
            SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedHostState;
            composer.endReplaceGroup();
            LXPReportFragment fragment = this.fragment;
            // The three lambdas use distinct keys. The top bar and body share the fragment; the
            // snackbar host gets only the host state.
            ModalScaffold.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(-2146782670, true, new ReportTopBarContent(fragment), composer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-1651648332, true, new ReportSnackbarContent(snackbarHostState), composer, 54), null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-1844512067, true, new ReportFragmentContent(fragment), composer, 54), composer, 805309488, 501);
        }
        return Unit.INSTANCE;
    }
}
