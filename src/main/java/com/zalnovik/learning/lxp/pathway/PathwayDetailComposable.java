package com.zalnovik.learning.lxp.pathway;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;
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
 * Root of the pathway detail screen. It places the top bar, host and content inside one scaffold
 * and collects the view model state they read.
 */
public final class PathwayDetailComposable implements Function2 {
    public final LxpPathwayDetailFragment fragment;
    public final ComposeView composeView;

    public PathwayDetailComposable(LxpPathwayDetailFragment lxpPathwayDetailFragment, ComposeView composeView) {
        this.fragment = lxpPathwayDetailFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        MutableSession mutableSession = (MutableSession) sessionObject;
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.isActive()) {
            // The lock is created only when its slot is EMPTY and has no key, so one instance
            // lasts for the life of the slot. The same instance is passed to both the host and the
            // content.
            mutableSession.setIndex(-766901182);
            Object current = mutableSession.getCurrent();
            if (current == MutableSession.EmptyHolder.EMPTY) {
                current = new SingleFlightLock();
                mutableSession.setValue(current);
            }

            SingleFlightLock singleFlightLock = (SingleFlightLock) current;
            mutableSession.reset();
            LxpPathwayDetailFragment lxpPathwayDetailFragment = this.fragment;
            // Collecting here gives each pass the latest DetailViewUiState. The top-bar lambda is
            // rebuilt from that value on every pass.
            Object state = (DetailViewUiState) StateCollector2.collectState(lxpPathwayDetailFragment.getPathwayViewModel().uiStateFlow, mutableSession, 0).getValue();

            WindowInsetsHolder viewAttachState = WindowInsetsHolder.Companion.current(mutableSession, 0);
            // Only the default sides of the insets reach the scaffold.
            InsetsSidesFilter insetsFilter = new InsetsSidesFilter(viewAttachState.getSystemBars(), WindowInsetsSideConstants.DEFAULT_SIDES);
            ComposeView composeView = this.composeView;
            Function2 topBarLambda = new PathwayCardContentLambda(composeView, (DetailViewUiState) state, lxpPathwayDetailFragment);
            ComposableLambda cachedTopBar = ComposableLambdaKt.composableLambda(mutableSession, 22196202, true, topBarLambda);
            Function2 contentLambda = new PathwayHostLambda(singleFlightLock);
            ComposableLambda cachedHost = ComposableLambdaKt.composableLambda(mutableSession, -94121236, true, contentLambda);
            PathwayDetailContent detailContent = new PathwayDetailContent(lxpPathwayDetailFragment, singleFlightLock, composeView);
            ComposableLambda cachedContent = ComposableLambdaKt.composableLambda(mutableSession, -2097441483, true, detailContent);
            ModalScaffold.Scaffold(null, cachedTopBar, null, cachedHost, null, 0, 0L, 0L, insetsFilter, cachedContent, mutableSession, 805309488, 245);
        } else {
            mutableSession.invalidate();
        }

        return Unit.INSTANCE;
    }
}
