package com.zalnovik.learning.lxp.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

/**
 * Renders the snackbar host of the given state. The screen passes the same instance to its body
 * content.
 */
public final class LxpDetailStateContent implements Function2 {
    public final SnackbarHostState listState;

    public LxpDetailStateContent(SnackbarHostState snackbarHostState) {
        this.listState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer session = (Composer) composerArg;
        // When the low two bits equal 2 and the session is skipping, only skipToGroupEnd runs.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        SnackbarHostKt.SnackbarHost(this.listState, null, null, session, 6, 6);
        return Unit.INSTANCE;
    }
}
