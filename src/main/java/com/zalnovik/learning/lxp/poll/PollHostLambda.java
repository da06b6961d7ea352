/*
 * Renders a SnackbarHost for the SnackbarHostState that PollDetailComposable remembers and also
 * passes to PollDetailContent, so it is the same object on every recomposition. The body is
 * skipped when Compose reports nothing changed.
 */
package com.zalnovik.learning.lxp.poll;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.SnackbarHostState;

public final class PollHostLambda implements Function2 {
    public final SnackbarHostState state;

    public PollHostLambda(SnackbarHostState singleFlightLock) {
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
