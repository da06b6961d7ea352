package com.zalnovik.learning.lxp.socialactions;

import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BottomSheetLayout;
import unnamed.Composer;
import unnamed.InsetsSidesFilter;
import unnamed.ViewAttachState;
import unnamed.WindowInsetsSideConstants;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;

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
            WindowInsetsHolder state = WindowInsetsHolder.Companion.current(composer, 0);
            // The insets are looked up on each pass and filtered to keep all sides.
            InsetsSidesFilter insets = new InsetsSidesFilter(state.getSystemBars(), WindowInsetsSideConstants.all);
            LXPReportFragment fragment = this.fragment;
            // The title and the back button are cached under separate keys. Keep the keys
            // distinct.
            BottomSheetLayout.bottomSheet(ComposableLambdaKt.composableLambda(composer, -246740207, true, new ReportTitleText(fragment)), null, ComposableLambdaKt.composableLambda(composer, 362728595, true, new ReportBackButton(fragment)), null, 0.0F, insets, null, composer, 390, 218);
        }
        return Unit.INSTANCE;
    }
}
