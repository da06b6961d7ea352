package com.zalnovik.learning.lxp.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.KeyedContentKt;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;

/**
 * Snackbar slot content. It renders the SingleFlightLock held by the home screen, so it must get
 * the instance that screen stored.
 */
public final class HomeSnackbarContent implements Function2 {
    public final SingleFlightLock singleFlightLock;

    public HomeSnackbarContent(SingleFlightLock singleFlightLock) {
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
