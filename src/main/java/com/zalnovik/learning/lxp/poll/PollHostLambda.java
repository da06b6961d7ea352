package com.zalnovik.learning.lxp.poll;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.KeyedContentKt;
import unnamed.MutableSession;
import unnamed.SingleFlightLock;

/**
 * Host slot of the poll screen. It renders the lock that it shares with PollDetailContent.
 */
public final class PollHostLambda implements Function2 {
    public final SingleFlightLock state;

    public PollHostLambda(SingleFlightLock singleFlightLock) {
        this.state = singleFlightLock;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        MutableSession mutableSession = (MutableSession) sessionObject;
        // Rendering is skipped when the low two flag bits equal 2 and the session is active.
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.isActive()) {
            KeyedContentKt.renderState(this.state, null, null, mutableSession, 6, 6);
        } else {
            mutableSession.invalidate();
        }

        return Unit.INSTANCE;
    }
}
