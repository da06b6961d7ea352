package com.zalnovik.learning.lxp.journey;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.DetailViewUiState;
import unnamed.InsetsAwareRect;
import unnamed.ModalScaffold;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;
import unnamed.StateCollector2;
import unnamed.ViewAttachState;
import unnamed.WindowInsetsSideConstants;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;

/**
 * Journey detail scaffold. It collects the detail state, applies window insets and shares one
 * SingleFlightLock between the snackbar and the body.
 */
public final class JourneyDetailScreenContent implements Function2 {
    public final LXPJourneyDetailFragment fragment;
    public final ComposeView composeView;

    public JourneyDetailScreenContent(LXPJourneyDetailFragment lXPJourneyDetailFragment, ComposeView composeView) {
        this.fragment = lXPJourneyDetailFragment;
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            session.setIndex(-421048894);
            Object current = session.getCurrent();
            // The lock is created only when the slot is empty, so the snackbar and body keep one
            // instance across calls.
            if (current == MutableSession.EmptyHolder.EMPTY) {
                current = new SingleFlightLock();
                session.setValue(current);
            }
            SingleFlightLock singleFlightLock = (SingleFlightLock) current;
            session.reset();
            LXPJourneyDetailFragment fragment = this.fragment;
            // The detail state is collected on every render call and handed to a freshly built
            // header, so the header reflects the latest state.
            DetailViewUiState uiState = (DetailViewUiState) StateCollector2.collectAsState(fragment.getListViewModel().detailState, session, 0).getValue();
            WindowInsetsHolder attachState = WindowInsetsHolder.Companion.current(session, 0);
            // The insets come from this session's view attach state with the default sides, and
            // they are passed to Scaffold.
            InsetsAwareRect insetsAwareRect = new InsetsAwareRect(attachState.getSystemBars(), WindowInsetsSideConstants.defaultSides);
            ComposeView composeView = this.composeView;
            // The same lock instance goes to both the snackbar and the body content.
            ModalScaffold.Scaffold(null, ComposableLambdaKt.composableLambda(session, 1009046816, true, new JourneyDetailDialogContent(composeView, uiState, fragment)), null,
                    ComposableLambdaKt.composableLambda(session, -1713219166, true, new JourneyDetailSnackbarContent(singleFlightLock)), null, 0, 0L, 0L, insetsAwareRect,
                    ComposableLambdaKt.composableLambda(session, -896965973, true, new JourneyDetailContentLambda(fragment, singleFlightLock, composeView)), session, 805309488, 245);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
