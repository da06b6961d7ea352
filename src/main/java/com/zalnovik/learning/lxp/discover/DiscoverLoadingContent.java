package com.zalnovik.learning.lxp.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.KeyedContentKt;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;

/**
 * Renders the state of the lock shared with the dashboard body.
 */
public final class DiscoverLoadingContent implements Function2 {
    public final SingleFlightLock listState;

    public DiscoverLoadingContent(SingleFlightLock singleFlightLock) {
        this.listState = singleFlightLock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        // When the low two bits equal 2 and the session is active, only invalidate runs.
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
