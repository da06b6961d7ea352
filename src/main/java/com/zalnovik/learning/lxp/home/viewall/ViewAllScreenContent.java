/*
 * Lays out the feed view-all screen with ModalScaffold, using a title lambda in the top slot and
 * the feed list as the body, both built from the same fragment.
 */
package com.zalnovik.learning.lxp.home.viewall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ModalScaffold;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ViewAllScreenContent implements Function2 {
    public final LXPFeedViewAllFragment fragment;

    public ViewAllScreenContent(LXPFeedViewAllFragment lXPFeedViewAllFragment) {
        this.fragment = lXPFeedViewAllFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            LXPFeedViewAllFragment fragment = this.fragment;
            // These lambdas come from composableLambda rather than rememberComposableLambda, and
            // the fourth argument, which takes the snackbar lambda on the other screens, is null
            // here.
            ModalScaffold.Scaffold(null, ComposableLambdaKt.composableLambda(session, -777745669, true, new ViewAllTitleContent(fragment)), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.composableLambda(session, -2062004464, true, new FeedViewAllContent(fragment)), session, 805306416, 509);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
