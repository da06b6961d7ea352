/*
 * Renders a SnackbarHost bound to the SnackbarHostState given at construction, or skips when
 * Compose reports nothing changed.
 */
package com.zalnovik.learning.lxp.pathway;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Host slot of the pathway screen. It renders the snackbar host that it shares with PathwayDetailContent.
 */
public final class PathwayHostLambda implements Function2 {
    /**
     * Set once by the constructor; PathwayDetailComposable passes the instance it remembers, so it
     * is the same object on every recomposition.
     */
    public final SnackbarHostState state;

    public PathwayHostLambda(SnackbarHostState singleFlightLock) {
        this.state = singleFlightLock;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        Composer mutableSession = (Composer) sessionObject;
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            SnackbarHostKt.SnackbarHost(this.state, null, null, mutableSession, 6, 6);
        } else {
            mutableSession.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
