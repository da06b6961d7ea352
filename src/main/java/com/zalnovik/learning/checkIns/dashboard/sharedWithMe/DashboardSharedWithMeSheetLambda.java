/*
 * Builds the themed surface for the shared-with-me dashboard. It reads isTablet and is600Tablet
 * from the activity's resources, remembers a NavRouteHolder keyed on the fragment's navigation
 * controller, and hands the fragment and that holder to a DashboardSharedWithMeContentLambda drawn
 * inside ThemedSurface.drawSurface. Remembering the holder lets the content see the same route
 * state across recompositions while the controller stays the same.
 */
package com.zalnovik.learning.checkIns.dashboard.sharedWithMe;

import android.content.Context;
import android.content.res.Resources;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;
import unnamed.NavRouteHolder;
import androidx.navigation.fragment.FragmentKt;
import unnamed.ThemedSurface;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DashboardSharedWithMeSheetLambda implements Function2 {
    public final DashboardSharedWithMeFragment fragment;

    public DashboardSharedWithMeSheetLambda(DashboardSharedWithMeFragment dashboardSharedWithMeFragment) {
        this.fragment = dashboardSharedWithMeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean isTablet;
        // is600Tablet starts false and is set only when both the activity and its resources exist;
        // isTablet gets the same fallback in the branch below.
        boolean is600Tablet = false;
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            DashboardSharedWithMeFragment dashboardSharedWithMeFragment = this.fragment;
            Context activity = dashboardSharedWithMeFragment.getActivity();
            Resources resources;
            if (activity == null || (resources = activity.getResources()) == null) {
                isTablet = false;
            } else {
                isTablet = resources.getBoolean(R.bool.isTablet);
            }
            Context activity2 = dashboardSharedWithMeFragment.getActivity();
            Resources resources2;
            if (activity2 != null && (resources2 = activity2.getResources()) != null) {
                is600Tablet = resources2.getBoolean(R.bool.is600Tablet);
            }
            NavController navController = FragmentKt.findNavController(dashboardSharedWithMeFragment);
            // This startReplaceGroup must be matched by the endReplaceGroup below so that the
            // remembered slot sits in its own group; dropping either call unbalances the
            // composer's groups.
            composer.startReplaceGroup(-225130834);
            // A new NavRouteHolder is built when navControllerChanged reports the nav controller or the slot
            // is EMPTY. Otherwise the stored holder is reused, so the content lambda sees one
            // holder across calls.
            boolean navControllerChanged = composer.changed(navController);
            Object rememberedRouteHolder = composer.rememberedValue();
            if (navControllerChanged || rememberedRouteHolder == Composer.Companion.getEmpty()) {
                // The holder is built from a fresh findNavController call on the same fragment
                // rather than from navController.
                rememberedRouteHolder = new NavRouteHolder(FragmentKt.findNavController(dashboardSharedWithMeFragment));
                composer.updateRememberedValue(rememberedRouteHolder);
            }
            NavRouteHolder navRouteHolder = (NavRouteHolder) rememberedRouteHolder;
            composer.endReplaceGroup();
            // The content lambda receives the remembered navRouteHolder, so its tertiaryRoute
            // reads come from that shared holder.
            ThemedSurface.drawSurface(isTablet, is600Tablet, 0L, 0L, null, (Function2) ComposableLambdaKt.composableLambda(composer, 186293575, true, new DashboardSharedWithMeContentLambda(dashboardSharedWithMeFragment, navRouteHolder)), composer, 196608, 28);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
