package com.zalnovik.learning.lxp.discover;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CarouselViewAllFragmentArgs;
import unnamed.ColorFactory;
import unnamed.MutableSession;
import unnamed.SharedTextKt;
import unnamed.TextWeights;

/**
 * Shows the carousel title at the top of the view-all screen.
 */
public final class DiscoverCarouselsContent implements Function2 {
    public final CarousalsViewAllFragment fragment;

    public DiscoverCarouselsContent(CarousalsViewAllFragment carousalsViewAllFragment) {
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
        androidx.compose.ui.d modifier = androidx.compose.foundation.layout.e.j(androidx.compose.ui.d.a.a, 16, 0.0F, 0.0F, 0.0F, 14);
        // The title comes from the navigation args. They are resolved through the Lazy on first
        // access, so they must be available when this runs.
        String str = ((CarouselViewAllFragmentArgs) ((Lazy) this.fragment.navArgs).getValue()).title;
        // The text is 20 sp and bold.
        SharedTextKt.SharedText(str, modifier, ColorFactory.sp(20), TextWeights.Bold, null, 0L, 1, 0, 0L, 0, session, 1576368, 944);
        return Unit.INSTANCE;
    }
}
