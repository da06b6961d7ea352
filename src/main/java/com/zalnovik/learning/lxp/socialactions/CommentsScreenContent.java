package com.zalnovik.learning.lxp.socialactions;

import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Composer;
import unnamed.InsetsSidesFilter;
import unnamed.ModalScaffold;
import unnamed.SingleFlightLock;
import unnamed.ViewAttachState;
import unnamed.WindowInsetsSideConstants;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;

/**
 * Root content of the comments screen. It builds a scaffold with top bar, snackbar host and body,
 * with the current insets applied on all sides.
 */
public final class CommentsScreenContent implements Function2 {
    public final LXPCommentsFragment fragment;

    public CommentsScreenContent(LXPCommentsFragment lXPCommentsFragment) {
        super();
        this.fragment = lXPCommentsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Nothing changed since the last pass: skip this group.
        if ((changed & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            // The lock is created only when the slot is EMPTY, so the snackbar host keeps one
            // instance across passes.
            composer.setIndex(1085731519);
            Object value1188 = composer.getCurrent();
            if (value1188 == Composer.ComposerCompanion.EMPTY) {
                value1188 = new SingleFlightLock();
                composer.setValue(value1188);
            }
            SingleFlightLock lock = (SingleFlightLock) value1188;
            composer.reset();
            WindowInsetsHolder state = WindowInsetsHolder.Companion.current(composer, 0);
            // Unlike the lock, this filter is not cached: it is built fresh from the current
            // insets on each pass and handed to the scaffold.
            InsetsSidesFilter insets = new InsetsSidesFilter(state.getSystemBars(), WindowInsetsSideConstants.all);
            LXPCommentsFragment fragment = this.fragment;
            // The three lambdas use distinct keys. The top bar and body share the fragment; the
            // snackbar host gets only the lock.
            ModalScaffold.modalScaffold(null, ComposableLambdaKt.composableLambda(composer, 1920521138, true, new CommentsTopBarContent(fragment)), null, ComposableLambdaKt.composableLambda(composer, 891349300, true, new CommentsSnackbarContent(lock)), null, 0, 0L, 0L, insets, ComposableLambdaKt.composableLambda(composer, -524296515, true, new CommentsContent(fragment)), composer, 805309488, 245);
        }
        return Unit.INSTANCE;
    }
}
