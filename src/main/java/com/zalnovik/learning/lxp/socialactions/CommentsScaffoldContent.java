package com.zalnovik.learning.lxp.socialactions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.zalnovik.learning.R;
import unnamed.LxpComposablesKt;

/**
 * Header for the comments screen: the title Comments and a back button built per fragment
 * (CommentsBackButton's action).
 */
public final class CommentsScaffoldContent implements Function2 {
    public final LXPCommentsFragment fragment;

    public CommentsScaffoldContent(LXPCommentsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0 onBack = new CommentsBackButton(this.fragment).backAction(composer);
            // The build's back header is ViewAllTitle (the title text and the back icon).
            LxpComposablesKt.ViewAllTitle(this.fragment.getString(R.string.res_comments), onBack, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
