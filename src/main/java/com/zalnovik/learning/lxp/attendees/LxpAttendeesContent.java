/*
 * Top-level body of LXPAttendeesFragment's screen: a ModalScaffold whose content slot holds an
 * AttendeesContent for the fragment, with every other scaffold argument left null or zero.
 */
package com.zalnovik.learning.lxp.attendees;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ModalScaffold;
import unnamed.MutableSession;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LxpAttendeesContent implements Function2 {
    public final LXPAttendeesFragment fragment;

    public LxpAttendeesContent(LXPAttendeesFragment lXPAttendeesFragment) {
        this.fragment = lXPAttendeesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        // When the low two bits of the flags are 2 and the session is active, the session is
        // invalidated and nothing is drawn on this call.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (session.isActive()) {
                session.invalidate();
                return Unit.INSTANCE;
            }
        }
        final LXPAttendeesFragment lXPAttendeesFragment = this.fragment;
        ModalScaffold.Scaffold(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.composableLambda(session, 1085382978, true, new AttendeesContent(lXPAttendeesFragment)), session, 805306368, 511);
        return Unit.INSTANCE;
    }
}
