package com.zalnovik.learning.lxp.discover;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.ModalScaffold;

/**
 * Root of the discover dashboard: a scaffold with a title, a state slot and a padded body.
 */
public final class DashboardDiscoverContent implements Function2 {
    public final DiscoverDashboardFragment fragment;
    public final ComposeView composeView;

    public DashboardDiscoverContent(DiscoverDashboardFragment discoverDashboardFragment, ComposeView composeView) {
        this.fragment = discoverDashboardFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer session = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The lock is unkeyed and created only when the slot is empty, so one instance persists
        // across calls.
        session.startReplaceGroup(-700448233);
        Object cached = session.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = new SnackbarHostState();
            session.updateRememberedValue(cached);
        }
        SnackbarHostState singleFlightLock = (SnackbarHostState) cached;
        session.endReplaceGroup();
        // The same lock goes to the loading slot and the padded body, so both observe one state.
        ModalScaffold.Scaffold(null, ComposableLambdaKt.composableLambda(session, 1087676155, true, new DiscoverDashboardContent(this.fragment)), null, ComposableLambdaKt.composableLambda(session, 1913488569, true, new DiscoverLoadingContent(singleFlightLock)), null, 0, 0L, 0L, null, ComposableLambdaKt.composableLambda(session, -429411888, true, new DiscoverDashboardPaddedContent(singleFlightLock, this.fragment, this.composeView)), session, 805309488, 501);
        return Unit.INSTANCE;
    }
}
