package com.zalnovik.learning.lxp.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

/**
 * Snackbar host for the quiz detail screen. It renders from the same SnackbarHostState instance
 * that the screen body receives.
 */
public final class SnackbarHostContent implements Function2 {
    public final SnackbarHostState singleFlightLock;

    public SnackbarHostContent(SnackbarHostState singleFlightLock) {
        super();
        this.singleFlightLock = singleFlightLock;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SnackbarHostKt.SnackbarHost(this.singleFlightLock, null, null, composer, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
