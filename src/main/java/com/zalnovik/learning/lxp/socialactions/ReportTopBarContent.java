package com.zalnovik.learning.lxp.socialactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Composer;
import unnamed.ScaffoldKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Top bar of the report screen. It wraps the header sheet in a scaffold and passes the fragment
 * through.
 */
public final class ReportTopBarContent implements Function2 {
    public final LXPReportFragment fragment;

    public ReportTopBarContent(LXPReportFragment lXPReportFragment) {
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
            // The header content is cached under its own key, separate from the lambdas cached
            // inside it.
            ScaffoldKt.scaffold(null, null, 0L, 0L, 0.0F, 5, null, ComposableLambdaKt.composableLambda(composer, 1275580493, true, new ReportScaffoldContent(this.fragment)), composer, 12779520, 95);
        }
        return Unit.INSTANCE;
    }
}
