package com.zalnovik.learning.lxp.detail;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.DetailViewUiState;
import unnamed.InsetsSidesFilter;
import unnamed.ModalScaffold;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;
import unnamed.StateCollector2;
import unnamed.ViewAttachState;
import unnamed.WindowInsetsSideConstants;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;

/**
 * Root of the detail screen: a scaffold with a header, a state slot and a body.
 */
public final class LxpDetailScreen implements Function2 {
    public final LXPDetailFragment fragment;
    public final ComposeView composeView;

    public LxpDetailScreen(LXPDetailFragment lXPDetailFragment, ComposeView composeView) {
        this.fragment = lXPDetailFragment;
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
        // This check is not keyed, so the lock is created only when the slot is empty and is then
        // reused on every later call. The state slot and the body therefore always share one lock.
        session.setIndex(413242245);
        Object cached = session.getCurrent();
        if (cached == MutableSession.EmptyHolder.EMPTY) {
            cached = new SingleFlightLock();
            session.setValue(cached);
        }
        SingleFlightLock singleFlightLock = (SingleFlightLock) cached;
        session.reset();
        final LXPDetailFragment lXPDetailFragment = this.fragment;
        // Both flows are read on each call, so the header is rebuilt with the latest UI state and
        // smart card.
        DetailViewUiState detailViewUiState = (DetailViewUiState) StateCollector2.collectAsState(lXPDetailFragment.getViewModel().uiState, session, 0).getValue();
        SmartCardModel smartCardModel = (SmartCardModel) StateCollector2.collectAsState(lXPDetailFragment.getViewModel().smartCardFlow, session, 0).getValue();
        WindowInsetsHolder viewAttachState = WindowInsetsHolder.Companion.current(session, 0);
        // The insets filter keeps all sides of the current window insets and is handed to the
        // scaffold.
        InsetsSidesFilter insetsFilter = new InsetsSidesFilter(viewAttachState.getSystemBars(), WindowInsetsSideConstants.ALL);
        ComposeView composeView = this.composeView;
        // The header and the body receive the same composeView. The state slot and the body
        // receive the same lock.
        ModalScaffold.Scaffold(null, ComposableLambdaKt.composableLambda(session, 710229591, true, new LxpDetailContent(composeView, detailViewUiState, lXPDetailFragment, smartCardModel)), null, ComposableLambdaKt.composableLambda(session, -442268139, true, new LxpDetailStateContent(singleFlightLock)), null, 0, 0L, 0L, insetsFilter, ComposableLambdaKt.composableLambda(session, -1180259284, true, new LxpDetailContent2(lXPDetailFragment, singleFlightLock, composeView)), session, 805309488, 245);
        return Unit.INSTANCE;
    }
}
