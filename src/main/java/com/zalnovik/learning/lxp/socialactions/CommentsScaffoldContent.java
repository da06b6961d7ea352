package com.zalnovik.learning.lxp.socialactions;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BottomSheetLayout;
import unnamed.ComposableLambda;
import unnamed.ComposableSingletons;
import unnamed.ComposeStateHelpers;
import unnamed.Composer;
import unnamed.InsetsSidesFilter;
import unnamed.ViewAttachState;
import unnamed.WindowInsetsSideConstants;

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
            ComposableLambda navigationIcon = ComposeStateHelpers.rememberCachedState(-1849240173, new CommentsBackButton(this.fragment), composer);
            WeakHashMap<View, ViewAttachState> viewMap = ViewAttachState.viewMap;
            // The insets are looked up on each pass, and a new InsetsSidesFilter keeping all sides
            // is built every time.
            ViewAttachState state = ViewAttachState.Companion.current(composer);
            BottomSheetLayout.bottomSheet(title, null, navigationIcon, null, 0.0F, new InsetsSidesFilter(state.insets, WindowInsetsSideConstants.all), null, composer, 390, 218);
        }
        return Unit.INSTANCE;
    }
}
