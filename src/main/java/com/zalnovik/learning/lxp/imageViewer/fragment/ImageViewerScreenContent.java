package com.zalnovik.learning.lxp.imageViewer.fragment;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ModalScaffold;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Image viewer scaffold. The header uses composeView, the body uses the fragment, and the snackbar
 * uses the lock stored here.
 */
public final class ImageViewerScreenContent implements Function2 {
    public final ComposeView composeView;
    public final LXPImageViewerFragment fragment;

    public ImageViewerScreenContent(ComposeView composeView, LXPImageViewerFragment lXPImageViewerFragment) {
        this.composeView = composeView;
        this.fragment = lXPImageViewerFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            session.setIndex(73034739);
            Object current = session.getCurrent();
            // The lock is created only when the slot is empty, so every later call passes the same
            // instance to the snackbar.
            if (current == MutableSession.EmptyHolder.EMPTY) {
                current = new SingleFlightLock();
                session.setValue(current);
            }
            SingleFlightLock singleFlightLock = (SingleFlightLock) current;
            session.reset();
            // The rememberLambda keys are fixed, while the child lambdas are built again on every
            // render call.
            ModalScaffold.Scaffold(null, ComposableLambdaKt.composableLambda(session, -381216609, true, new ImageViewerDialogContent(composeView)), null,
                    ComposableLambdaKt.composableLambda(session, -1681291683, true, new ImageViewerSnackbarContent(singleFlightLock)), null, 0, 0L, 0L, null,
                    ComposableLambdaKt.composableLambda(session, 1653708660, true, new ImageViewerBodyContent(fragment)), session, 805309488, 501);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
