/*
 * Builds the journey detail screen. It remembers one SnackbarHostState, collects the fragment's
 * smart card flow as state, and passes the latest value into the header lambda. The same
 * SnackbarHostState goes to both the snackbar content and the body lambda, together with the
 * fragment and the compose view, so both work with one host. Each new state value leads to a
 * recomposition that builds a new header wrapper carrying that value.
 */
package com.zalnovik.learning.lxp.journey;


import androidx.compose.ui.platform.ComposeView;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.DetailViewUiState;
import unnamed.JourneyDetailContentLambda;
import unnamed.ModalScaffold;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Journey detail scaffold. It collects the detail state, applies window insets and shares one
 * SnackbarHostState between the snackbar and the body.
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
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            session.startReplaceGroup(-421048894);
            Object current = session.rememberedValue();
            // Made only on first composition; no key is checked.
            if (current == Composer.Companion.getEmpty()) {
                current = new SnackbarHostState();
                session.updateRememberedValue(current);
            }
            SnackbarHostState singleFlightLock = (SnackbarHostState) current;
            session.endReplaceGroup();
            LXPJourneyDetailFragment fragment = this.fragment;
            // Reading getValue here makes this lambda recompose when the flow emits a new value.
            DetailViewUiState uiState = SnapshotStateKt.collectAsState(fragment.getListViewModel().getSmartCard(), null, session, 0, 1).getValue();
            ComposeView composeView = this.composeView;
            // The header gets uiState as a value, so a new wrapper is needed on each call;
            // rememberComposableLambda keeps the lambda for this key and swaps in the new block.
            ModalScaffold.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(1009046816, true, new JourneyDetailDialogContent(composeView, uiState, fragment), session, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-1713219166, true, new JourneyDetailSnackbarContent(singleFlightLock), session, 54), null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-896965973, true, new JourneyDetailContentLambda(fragment, singleFlightLock, composeView), session, 54), session, 805309488, 501);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
