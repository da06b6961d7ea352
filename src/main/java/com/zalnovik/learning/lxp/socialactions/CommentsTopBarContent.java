package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Top bar of the comments screen. It holds the header (CommentsScaffoldContent) and passes the fragment
 * through.
 */
public final class CommentsTopBarContent implements Function2 {
    public final LXPCommentsFragment fragment;

    public CommentsTopBarContent(LXPCommentsFragment lXPCommentsFragment) {
        super();
        this.fragment = lXPCommentsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            new CommentsScaffoldContent(this.fragment).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
