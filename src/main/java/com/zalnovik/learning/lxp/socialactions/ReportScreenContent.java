package com.zalnovik.learning.lxp.socialactions;

import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.Composer;
import unnamed.ModalScaffold;
import unnamed.SingleFlightLock;
import unnamed.ViewAttachState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;

/**
 * Root content of the report screen. It builds a scaffold with top bar, snackbar host and body.
 */
public final class ReportScreenContent implements Function2 {
    public final LXPReportFragment fragment;

    public ReportScreenContent(LXPReportFragment lXPReportFragment) {
        super();
        this.fragment = lXPReportFragment;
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
            composer.setIndex(578573695);
            Object value1224 = composer.getCurrent();
            if (value1224 == Composer.ComposerCompanion.EMPTY) {
                value1224 = new SingleFlightLock();
                composer.setValue(value1224);
            }
            SingleFlightLock lock = (SingleFlightLock) value1224;
            composer.reset();
            LXPReportFragment fragment = this.fragment;
            ComposableLambda topBar = ComposableLambdaKt.composableLambda(composer, -2146782670, true, new ReportTopBarContent(fragment));
            ComposableLambda snackbarHost = ComposableLambdaKt.composableLambda(composer, -1651648332, true, new ReportSnackbarContent(lock));
            WindowInsetsHolder state = WindowInsetsHolder.Companion.current(composer, 0);
            ComposableLambda content = ComposableLambdaKt.composableLambda(composer, -1844512067, true, new ReportFragmentContent(fragment));
            // Unlike the comments screen, this passes state.getSystemBars() directly rather than an
            // InsetsSidesFilter that keeps all sides.
            ModalScaffold.modalScaffold(null, topBar, null, snackbarHost, null, 0, 0L, 0L, state.getSystemBars(), content, composer, 805309488, 245);
        }
        return Unit.INSTANCE;
    }
}
