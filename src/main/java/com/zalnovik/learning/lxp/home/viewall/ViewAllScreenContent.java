package com.zalnovik.learning.lxp.home.viewall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeStateHelpers;
import unnamed.ModalScaffold;
import unnamed.MutableSession;

/**
 * View-all scaffold with a title slot and a FeedViewAllContent body. Its snackbar slot is null, so
 * this screen creates no SingleFlightLock.
 */
public final class ViewAllScreenContent implements Function2 {
    public final LXPFeedViewAllFragment fragment;

    public ViewAllScreenContent(LXPFeedViewAllFragment lXPFeedViewAllFragment) {
        this.fragment = lXPFeedViewAllFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        // It renders only when the low two flag bits are not 2 or the session is inactive.
        // Otherwise it only invalidates.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            LXPFeedViewAllFragment fragment = this.fragment;
            ModalScaffold.Scaffold(null, ComposeStateHelpers.rememberLambda(-777745669, new ViewAllTitleContent(fragment), session), null, null, null, 0, 0L, 0L, null,
                    ComposeStateHelpers.rememberLambda(-2062004464, new FeedViewAllContent(fragment), session), session, 805306416, 509);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
