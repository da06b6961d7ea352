/*
 * Draws a SnackbarHost bound to the SnackbarHostState it was built with. DiscoverScreen puts it in
 * its scaffold's fourth slot and hands the same state to CarouselTypeRenderer, so snackbars shown
 * on that state appear here.
 */
package com.zalnovik.learning.lxp.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

public final class DiscoverErrorContent implements Function2 {
    public final SnackbarHostState listState;

    public DiscoverErrorContent(SnackbarHostState snackbarHostState) {
        this.listState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer session = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The other SnackbarHost parameters are passed as null.
        SnackbarHostKt.SnackbarHost(this.listState, null, null, session, 6, 6);
        return Unit.INSTANCE;
    }
}
