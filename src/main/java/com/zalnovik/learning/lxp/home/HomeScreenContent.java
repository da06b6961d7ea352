/*
 * Builds the home screen around ModalScaffold with three remembered composable lambdas: the
 * notification badge for the top slot, the snackbar host, and the body. One SnackbarHostState is
 * remembered for the life of this slot and handed to the snackbar content, so the host keeps the
 * same state across recompositions. The badge and the body both get the same fragment.
 */
package com.zalnovik.learning.lxp.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ModalScaffold;

/**
 * Top-level home content. It keeps one SnackbarHostState per slot and fills the scaffold with
 * badge, snackbar and body content.
 */
public final class HomeScreenContent implements Function2 {
    public final HomeLXPFragment fragment;

    public HomeScreenContent(HomeLXPFragment homeLXPFragment) {
        this.fragment = homeLXPFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            session.startReplaceGroup(1331065991);
            Object current = session.rememberedValue();
            // No key is checked, so the state is made once, on first composition, and kept
            // afterwards.
            if (current == Composer.Companion.getEmpty()) {
                current = new SnackbarHostState();
                session.updateRememberedValue(current);
            }
            SnackbarHostState singleFlightLock = (SnackbarHostState) current;
            session.endReplaceGroup();
            HomeLXPFragment fragment = this.fragment;
            // A new wrapper object is built on every call, but rememberComposableLambda keeps one
            // lambda per key and swaps in the new block.
            ModalScaffold.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(1509044157, true, new HomeNotificationBadgeContent(fragment), session, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(1776217979, true, new HomeSnackbarContent(singleFlightLock), session, 54), null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(889729426, true, new HomeScaffoldContent(fragment), session, 54), session, 805309488, 501);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
