package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ModalScaffold;

/**
 * Root content of the comments screen. It builds a scaffold with top bar, snackbar host and body,
 * with the current insets applied on all sides.
 */
public final class CommentsScreenContent implements Function2 {
    public final LXPCommentsFragment fragment;

    public CommentsScreenContent(LXPCommentsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed since the last pass: skip this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The snackbar host state is created only when the slot is EMPTY, so the snackbar host
            // keeps one instance across passes.
            composer.startReplaceGroup(1085731519);
            Object rememberedHostState = composer.rememberedValue();
            if (rememberedHostState == Composer.Companion.getEmpty()) {
                rememberedHostState = new SnackbarHostState();
                composer.updateRememberedValue(rememberedHostState);
            }
            SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedHostState;
            composer.endReplaceGroup();
            LXPCommentsFragment fragment = this.fragment;
            // The three lambdas use distinct keys. The top bar and body share the fragment; the
            // snackbar host gets only the host state.
            ModalScaffold.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(1920521138, true, new CommentsTopBarContent(fragment), composer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(891349300, true, new CommentsSnackbarContent(snackbarHostState), composer, 54), null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-524296515, true, new CommentsContent(fragment), composer, 54), composer, 805309488, 501);
        }
        return Unit.INSTANCE;
    }
}
