package com.zalnovik.learning.lxp.detail;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ComposeView;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.DetailViewUiState;
import unnamed.ModalScaffold;
import androidx.compose.runtime.internal.ComposableLambdaKt;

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
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // This check is not keyed, so the snackbar host state is created only when the slot is empty
        // and is then reused on every later call. The state slot and the body therefore always share
        // one host state.
        session.startReplaceGroup(413242245);
        Object cached = session.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = new SnackbarHostState();
            session.updateRememberedValue(cached);
        }
        SnackbarHostState snackbarHostState = (SnackbarHostState) cached;
        session.endReplaceGroup();
        final LXPDetailFragment lXPDetailFragment = this.fragment;
        // Both flows are read on each call, so the header is rebuilt with the latest UI state and
        // smart card.
        DetailViewUiState detailViewUiState = SnapshotStateKt.collectAsState(lXPDetailFragment.getViewModel().getDetailStateFlow(), null, session, 0, 1).getValue();
        SmartCardModel smartCardModel = SnapshotStateKt.collectAsState(lXPDetailFragment.getViewModel().getCardModelFlow(), null, session, 0, 1).getValue();
        ComposeView composeView = this.composeView;
        // The header and the body receive the same composeView. The state slot and the body
        // receive the same snackbar host state. The scaffold keeps its default insets.
        ModalScaffold.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(710229591, true, new LxpDetailContent(composeView, detailViewUiState, lXPDetailFragment, smartCardModel), session, 54), null, ComposableLambdaKt.rememberComposableLambda(-442268139, true, new LxpDetailStateContent(snackbarHostState), session, 54), null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1180259284, true, new LxpDetailBodyContent(lXPDetailFragment, snackbarHostState, composeView), session, 54), session, 805309488, 501);
        return Unit.INSTANCE;
    }
}
