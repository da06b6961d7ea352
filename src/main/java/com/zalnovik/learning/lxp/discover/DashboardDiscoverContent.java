package com.zalnovik.learning.lxp.discover;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeStateHelpers;
import unnamed.ModalScaffold;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;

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
        MutableSession session = (MutableSession) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (session.isActive()) {
                session.invalidate();
                return Unit.INSTANCE;
            }
        }
        // The lock is unkeyed and created only when the slot is empty, so one instance persists
        // across calls.
        session.setIndex(-700448233);
        Object cached = session.getCurrent();
        if (cached == MutableSession.EmptyHolder.EMPTY) {
            cached = new SingleFlightLock();
            session.setValue(cached);
        }
        SingleFlightLock singleFlightLock = (SingleFlightLock) cached;
        session.reset();
        // The same lock goes to the loading slot and the padded body, so both observe one state.
        ModalScaffold.Scaffold(null, ComposeStateHelpers.createLambda(1087676155, new DiscoverDashboardContent(this.fragment), session), null, ComposeStateHelpers.createLambda(1913488569, new DiscoverLoadingContent(singleFlightLock), session), null, 0, 0L, 0L, null, ComposeStateHelpers.createLambda(-429411888, new DiscoverDashboardPaddedContent(singleFlightLock, this.fragment, this.composeView), session), session, 805309488, 501);
        return Unit.INSTANCE;
    }
}
