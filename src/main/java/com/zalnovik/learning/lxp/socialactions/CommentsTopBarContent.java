package com.zalnovik.learning.lxp.socialactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Composer;
import unnamed.ScaffoldKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Top bar of the comments screen. It wraps the header sheet in a scaffold and passes the fragment
 * through.
 */
public final class CommentsTopBarContent implements Function2 {
    public final LXPCommentsFragment fragment;

    public CommentsTopBarContent(LXPCommentsFragment lXPCommentsFragment) {
        super();
        this.fragment = lXPCommentsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            // The header content is cached under its own key, separate from the back button cached
            // inside it.
            ScaffoldKt.scaffold(null, null, 0L, 0L, 0.0F, 5, null, ComposableLambdaKt.composableLambda(composer, -1607242675, true, new CommentsScaffoldContent(this.fragment)), composer, 12779520, 95);
        }
        return Unit.INSTANCE;
    }
}
