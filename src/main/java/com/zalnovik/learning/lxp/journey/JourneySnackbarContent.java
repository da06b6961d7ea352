package com.zalnovik.learning.lxp.journey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.KeyedContentKt;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;

/**
 * Snackbar slot content for the journey section list. It renders the SingleFlightLock stored by
 * the enclosing screen.
 */
public final class JourneySnackbarContent implements Function2 {
    public final SingleFlightLock singleFlightLock;

    public JourneySnackbarContent(SingleFlightLock singleFlightLock) {
        this.singleFlightLock = singleFlightLock;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        // It renders only when the low two flag bits are not 2 or the session is inactive.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            KeyedContentKt.renderState(singleFlightLock, null, null, session, 6, 6);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
