package com.zalnovik.learning.lxp.socialactions;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BottomSheetLayout;
import unnamed.ComposeStateHelpers;
import unnamed.Composer;
import unnamed.InsetsSidesFilter;
import unnamed.ViewAttachState;
import unnamed.WindowInsetsSideConstants;

/**
 * Header sheet for the report screen. Both its title and its back button depend on the fragment.
 */
public final class ReportScaffoldContent implements Function2 {
    public final LXPReportFragment fragment;

    public ReportScaffoldContent(LXPReportFragment lXPReportFragment) {
        super();
        this.fragment = lXPReportFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed since the last pass: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            WeakHashMap<View, ViewAttachState> viewMap = ViewAttachState.viewMap;
            ViewAttachState state = ViewAttachState.Companion.current(composer);
            // The insets are looked up on each pass and filtered to keep all sides.
            InsetsSidesFilter insets = new InsetsSidesFilter(state.insets, WindowInsetsSideConstants.all);
            LXPReportFragment fragment = this.fragment;
            // The title and the back button are cached under separate keys. Keep the keys
            // distinct.
            BottomSheetLayout.bottomSheet(ComposeStateHelpers.rememberCachedState(-246740207, new ReportTitleText(fragment), composer), null, ComposeStateHelpers.rememberCachedState(362728595, new ReportBackButton(fragment), composer), null, 0.0F, insets, null, composer, 390, 218);
        }
        return Unit.INSTANCE;
    }
}
