package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Snackbar host for the report screen. It draws from the SnackbarHostState that
 * ReportScreenContent keeps in its slot, which is the same instance on every pass.
 */
public final class ReportSnackbarContent implements Function2 {
    public final SnackbarHostState singleFlightLock;

    public ReportSnackbarContent(SnackbarHostState snackbarHostState) {
        super();
        this.singleFlightLock = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer composer = (Composer) sessionObject;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SnackbarHostKt.SnackbarHost(this.singleFlightLock, null, null, composer, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
