/*
 * Composes the whole pathway detail screen. It keeps one SnackbarHostState and reads the
 * fragment's pathway detail state as Compose state. It builds the header, snackbar host and detail
 * content blocks that ModalScaffold.Scaffold lays out. The SnackbarHostState goes to
 * PathwayHostLambda and PathwayDetailContent, and the collected state goes to
 * PathwayCardContentLambda, so each new state value recomposes this block and rebuilds the header.
 */
package com.zalnovik.learning.lxp.pathway;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.DetailViewUiState;
import unnamed.ModalScaffold;

public final class PathwayDetailComposable implements Function2 {
    public final LxpPathwayDetailFragment fragment;
    public final ComposeView composeView;

    public PathwayDetailComposable(LxpPathwayDetailFragment lxpPathwayDetailFragment, ComposeView composeView) {
        this.fragment = lxpPathwayDetailFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        Composer mutableSession = (Composer) sessionObject;
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            // The snackbar host state is created only when its slot is EMPTY and has no key, so one
            // instance lasts for the life of the slot. The same instance is passed to both the host
            // and the content.
            mutableSession.startReplaceGroup(-766901182);
            Object current = mutableSession.rememberedValue();
            if (current == Composer.Companion.getEmpty()) {
                current = new SnackbarHostState();
                mutableSession.updateRememberedValue(current);
            }

            SnackbarHostState singleFlightLock = (SnackbarHostState) current;
            mutableSession.endReplaceGroup();
            LxpPathwayDetailFragment lxpPathwayDetailFragment = this.fragment;
            // collectAsState subscribes to the view model's state flow for as long as this call
            // stays in composition, and reading getValue here makes this block recompose on each
            // new value. The value is cast to DetailViewUiState only when it is passed to the
            // header.
            Object state = SnapshotStateKt.collectAsState(lxpPathwayDetailFragment.getPathwayViewModel().getPathwayDetailState(), null, mutableSession, 0, 1).getValue();

            ComposeView composeView = this.composeView;
            Function2 topBarLambda = new PathwayCardContentLambda(composeView, (DetailViewUiState) state, lxpPathwayDetailFragment);
            Function2 contentLambda = new PathwayHostLambda(singleFlightLock);
            PathwayDetailContent detailContent = new PathwayDetailContent(lxpPathwayDetailFragment, singleFlightLock, composeView);
            // Each block is wrapped by rememberComposableLambda under a fixed key, so the scaffold
            // gets a stable lambda object whose body is replaced by the instance built on this
            // run.
            ModalScaffold.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(22196202, true, topBarLambda, mutableSession, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-94121236, true, contentLambda, mutableSession, 54), null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-2097441483, true, detailContent, mutableSession, 54), mutableSession, 805309488, 501);
        } else {
            mutableSession.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
