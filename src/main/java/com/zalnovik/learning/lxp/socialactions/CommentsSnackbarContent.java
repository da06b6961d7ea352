package com.zalnovik.learning.lxp.socialactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Composer;
import unnamed.KeyedContentKt;
import unnamed.SingleFlightLock;

/**
 * Snackbar host for the comments screen. It draws from the SingleFlightLock that
 * CommentsScreenContent keeps in its slot, which is the same instance on every pass.
 */
public final class CommentsSnackbarContent implements Function2 {
    public final SingleFlightLock singleFlightLock;

    public CommentsSnackbarContent(SingleFlightLock singleFlightLock) {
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
