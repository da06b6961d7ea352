package com.zalnovik.learning.lxp.socialactions;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ComposableLambda;
import unnamed.ComposeStateHelpers;
import unnamed.Composer;
import unnamed.ModalScaffold;
import unnamed.SingleFlightLock;
import unnamed.ViewAttachState;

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
            ComposableLambda topBar = ComposeStateHelpers.rememberCachedState(-2146782670, new ReportTopBarContent(fragment), composer);
            ComposableLambda snackbarHost = ComposeStateHelpers.rememberCachedState(-1651648332, new ReportSnackbarContent(lock), composer);
            WeakHashMap<View, ViewAttachState> viewMap = ViewAttachState.viewMap;
            ViewAttachState state = ViewAttachState.Companion.current(composer);
            ComposableLambda content = ComposeStateHelpers.rememberCachedState(-1844512067, new ReportFragmentContent(fragment), composer);
            // Unlike the comments screen, this passes state.contentInsets directly rather than an
            // InsetsSidesFilter that keeps all sides.
            ModalScaffold.modalScaffold(null, topBar, null, snackbarHost, null, 0, 0L, 0L, state.contentInsets, content, composer, 805309488, 245);
        }
        return Unit.INSTANCE;
    }
}
