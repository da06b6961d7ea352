package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.runtime.Composer;
import unnamed.ViewModelLazyFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back button in the comments header. Its click action is tied to the fragment: it goes back from the
 * comments.
 */
public final class CommentsBackButton {
    public final LXPCommentsFragment fragment;

    public CommentsBackButton(LXPCommentsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final Function0 backAction(Composer composer) {
        composer.startReplaceGroup(606480510);
        LXPCommentsFragment fragment = this.fragment;
        // The click action is rebuilt when the fragment changed or the slot is EMPTY. Otherwise the
        // previous instance is kept.
        boolean changed = composer.changedInstance(fragment);
        Object rememberedOnClick = composer.rememberedValue();
        if (changed || rememberedOnClick == Composer.Companion.getEmpty()) {
            rememberedOnClick = new ViewModelLazyFactory(fragment, 1);
            composer.updateRememberedValue(rememberedOnClick);
        }
        Function0 onClick = (Function0) rememberedOnClick;
        composer.endReplaceGroup();
        return onClick;
    }
}
