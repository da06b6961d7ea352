package com.zalnovik.learning.lxp.socialactions;

import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BottomSheetLayout;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposableSingletons;
import unnamed.Composer;
import unnamed.InsetsSidesFilter;
import unnamed.ViewAttachState;
import unnamed.WindowInsetsSideConstants;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;

/**
 * Header sheet for the comments screen. It combines a shared title, a back button built per
 * fragment, and insets kept on all sides.
 */
public final class CommentsScaffoldContent implements Function2 {
    public final LXPCommentsFragment fragment;

    public CommentsScaffoldContent(LXPCommentsFragment lXPCommentsFragment) {
        super();
        this.fragment = lXPCommentsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Nothing changed since the last pass: skip this group.
        if ((changed & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            // The title is a shared singleton lambda, so it is the same on every pass and never
            // depends on the fragment.
            ComposableLambda title = ComposableSingletons.text;
            ComposableLambda navigationIcon = ComposableLambdaKt.composableLambda(composer, -1849240173, true, new CommentsBackButton(this.fragment));
            // The insets are looked up on each pass, and a new InsetsSidesFilter keeping all sides
            // is built every time.
            WindowInsetsHolder state = WindowInsetsHolder.Companion.current(composer, 0);
            BottomSheetLayout.bottomSheet(title, null, navigationIcon, null, 0.0F, new InsetsSidesFilter(state.getSystemBars(), WindowInsetsSideConstants.all), null, composer, 390, 218);
        }
        return Unit.INSTANCE;
    }
}
