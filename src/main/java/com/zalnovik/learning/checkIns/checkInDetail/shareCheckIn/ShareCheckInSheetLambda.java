/*
 * Wraps the conversation screen in a themed surface shaped by two boolean resources, isTablet and
 * is600Tablet, read from the fragment's activity. The surface receives a ShareCheckInContentLambda
 * wrapped as a composable lambda, so the sheet and its content use the same fragment.
 */
package com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn;

import android.content.Context;
import android.content.res.Resources;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ThemedSurface;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ShareCheckInSheetLambda implements Function2 {
    public final ShareCheckInFragment fragment;

    public ShareCheckInSheetLambda(ShareCheckInFragment shareCheckInFragment) {
        this.fragment = shareCheckInFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        boolean isTablet;
        boolean is600Tablet = false;
        Composer mutableSession = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            ShareCheckInFragment shareCheckInFragment = this.fragment;
            Context activity = shareCheckInFragment.getActivity();
            Resources resources;
            // With no activity or no resources, the flag stays false instead of the code throwing.
            if (activity == null || (resources = activity.getResources()) == null) {
                isTablet = false;
            } else {
                isTablet = resources.getBoolean(R.bool.isTablet);
            }
            Context activity2 = shareCheckInFragment.getActivity();
            Resources resources2;
            // The activity is fetched again for the second flag, so each flag falls back to false
            // on its own.
            if (activity2 != null && (resources2 = activity2.getResources()) != null) {
                is600Tablet = resources2.getBoolean(R.bool.is600Tablet);
            }
            // A new ShareCheckInContentLambda is created on each pass and wrapped under a fixed
            // key with tracking enabled.
            ThemedSurface.drawSurface(isTablet, is600Tablet, 0L, 0L, null, (Function2) ComposableLambdaKt.composableLambda(mutableSession, -490109468, true, new ShareCheckInContentLambda(shareCheckInFragment)), mutableSession, 196608, 28);
        } else {
            mutableSession.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
