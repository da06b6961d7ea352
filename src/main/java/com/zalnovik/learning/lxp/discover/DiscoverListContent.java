package com.zalnovik.learning.lxp.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChannelCallbacks;
import unnamed.ComposeButtonUtils;
import unnamed.DiscoverComposables;
import unnamed.MutableSession;
import unnamed.ResponsiveLayoutKt;

/**
 * Body list of the carousels view-all screen.
 */
public final class DiscoverListContent implements Function2 {
    public final CarousalsViewAllFragment fragment;

    public DiscoverListContent(CarousalsViewAllFragment carousalsViewAllFragment) {
        this.fragment = carousalsViewAllFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (session.isActive()) {
                session.invalidate();
                return Unit.INSTANCE;
            }
        }
        // The modifier depends on the session, so it is computed on each call.
        androidx.compose.ui.d modifier = ResponsiveLayoutKt.backButtonModifier(session);
        final CarousalsViewAllFragment carousalsViewAllFragment = this.fragment;
        // The list state is read from the fragment binding on every call and is not created here.
        ComposeButtonUtils.LazyList(((ChannelCallbacks) carousalsViewAllFragment.lazyBinding.getValue()).listState, modifier, false, null, null, DiscoverComposables.text, session, 196608, 28);
        return Unit.INSTANCE;
    }
}
