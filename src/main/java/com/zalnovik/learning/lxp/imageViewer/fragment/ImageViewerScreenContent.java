/*
 * Builds the image viewer screen with ModalScaffold. One SnackbarHostState is remembered for this
 * slot and shared with the snackbar content. The top slot gets a back header built from the
 * compose view, and the body gets the viewer content built from the fragment. Each of the three
 * lambdas is remembered under its own key by rememberComposableLambda.
 */
package com.zalnovik.learning.lxp.imageViewer.fragment;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import unnamed.ModalScaffold;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ImageViewerScreenContent implements Function2 {
    public final ComposeView composeView;
    public final LXPImageViewerFragment fragment;

    public ImageViewerScreenContent(ComposeView composeView, LXPImageViewerFragment lXPImageViewerFragment) {
        this.composeView = composeView;
        this.fragment = lXPImageViewerFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            session.startReplaceGroup(73034739);
            Object current = session.rememberedValue();
            // Checked without a key, so the same state survives every recomposition of this slot.
            if (current == Composer.Companion.getEmpty()) {
                current = new SnackbarHostState();
                session.updateRememberedValue(current);
            }
            SnackbarHostState singleFlightLock = (SnackbarHostState) current;
            session.endReplaceGroup();
            // The compose view goes only to the header, whose back action finds the nav controller
            // from that view, and the fragment goes only to the body.
            ModalScaffold.Scaffold(null, ComposableLambdaKt.rememberComposableLambda(-381216609, true, new ImageViewerDialogContent(composeView), session, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-1681291683, true, new ImageViewerSnackbarContent(singleFlightLock), session, 54), null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(1653708660, true, new ImageViewerBodyContent(fragment), session, 54), session, 805309488, 501);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
