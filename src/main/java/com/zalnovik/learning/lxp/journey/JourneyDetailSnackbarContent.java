/*
 * Renders a snackbar host in the journey detail snackbar slot from the SnackbarHostState it was
 * given. The body lambda gets the same state. It skips when the low two flag bits are 2 and the
 * composer is skipping.
 */
package com.zalnovik.learning.lxp.journey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.SnackbarHostState;

/**
 * Snackbar slot content for journey detail. It renders the SnackbarHostState stored by the detail
 * screen.
 */
public final class JourneyDetailSnackbarContent implements Function2 {
    /**
     * Remembered by the detail screen and passed in; this class only reads it.
     */
    public final SnackbarHostState singleFlightLock;

    public JourneyDetailSnackbarContent(SnackbarHostState singleFlightLock) {
        this.singleFlightLock = singleFlightLock;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            SnackbarHostKt.SnackbarHost(singleFlightLock, null, null, session, 6, 6);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
