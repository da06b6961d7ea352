/*
 * Composes the check-ins screen for items shared with the user, feeding it the fragment's view
 * model and the tertiary route from a held NavRouteHolder.
 */
package com.zalnovik.learning.checkIns.dashboard.sharedWithMe;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CheckInsComposables;
import unnamed.DashboardSharedWithMeViewModel;
import androidx.compose.runtime.Composer;
import unnamed.NavRouteHolder;

public final class DashboardSharedWithMeContentLambda implements Function2 {
    public final DashboardSharedWithMeFragment fragment;
    /**
     * Read each time the body runs, so a change to tertiaryRoute in the same holder reaches the
     * next composition.
     */
    public final NavRouteHolder listState;

    public DashboardSharedWithMeContentLambda(DashboardSharedWithMeFragment dashboardSharedWithMeFragment, NavRouteHolder navRouteHolder) {
        this.fragment = dashboardSharedWithMeFragment;
        this.listState = navRouteHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped when the low two flag bits are 2 and the composer is skipping.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            CheckInsComposables.CheckInsScreen(this.fragment.getViewModel(), this.listState.tertiaryRoute, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
