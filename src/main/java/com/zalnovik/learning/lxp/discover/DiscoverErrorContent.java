package com.zalnovik.learning.lxp.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.KeyedContentKt;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;

/**
 * Renders the state of the lock shared with the carousel body.
 */
public final class DiscoverErrorContent implements Function2 {
    public final SingleFlightLock listState;

    public DiscoverErrorContent(SingleFlightLock singleFlightLock) {
        this.listState = singleFlightLock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        // With flags 6 (6 & 3 = 2) on an active session, only invalidate runs.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (session.isActive()) {
                session.invalidate();
                return Unit.INSTANCE;
            }
        }
        KeyedContentKt.renderState(this.listState, null, null, session, 6, 6);
        return Unit.INSTANCE;
    }
}
