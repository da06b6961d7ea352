/*
 * Draws a SnackbarHost bound to the SnackbarHostState it was built with. DashboardDiscoverContent
 * puts it in its scaffold's fourth slot and gives the same state to
 * DiscoverDashboardPaddedContent.
 */
package com.zalnovik.learning.lxp.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

public final class DiscoverLoadingContent implements Function2 {
    public final SnackbarHostState listState;

    public DiscoverLoadingContent(SnackbarHostState snackbarHostState) {
        this.listState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Nothing is drawn while the state holds no snackbar; showing one is up to the holders of
        // the same state.
        SnackbarHostKt.SnackbarHost(this.listState, null, null, session, 6, 6);
        return Unit.INSTANCE;
    }
}
