package com.zalnovik.learning.lxp.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Composer;
import unnamed.KeyedContentKt;
import unnamed.SingleFlightLock;

/**
 * Snackbar host for the quiz detail screen. It renders from the same SingleFlightLock instance
 * that the screen body receives.
 */
public final class SnackbarHostContent implements Function2 {
    public final SingleFlightLock singleFlightLock;

    public SnackbarHostContent(SingleFlightLock singleFlightLock) {
        super();
        this.singleFlightLock = singleFlightLock;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            KeyedContentKt.renderState(this.singleFlightLock, null, null, composer, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
