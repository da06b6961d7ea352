/*
 * Supplies the Compose content for the More menu fragment. On each composition it reads two tablet
 * flags from the fragment's activity resources and looks up the fragment's NavController. It
 * remembers a log-out callback and a forget-me callback tied to the fragment. It then passes
 * these, with the fragment's UI state and view model, to MeScreenKt.MeScreenScaffold.
 */
package com.zalnovik.learning.moreMenu;

import android.content.Context;
import android.content.res.Resources;

import com.zalnovik.learning.R;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.MeScreenKt;
import unnamed.MainActivityViewModel;

/**
 * Implements the Kotlin Function2 form of a composable lambda: the arguments are the Composer and
 * the int change flags.
 */
public final class MoreMenuContent implements Function2 {
    public final MoreMenuFragmentCompose fragment;

    public MoreMenuContent(MoreMenuFragmentCompose moreMenuFragmentCompose) {
        this.fragment = moreMenuFragmentCompose;
    }

    @Override
    public final Object invoke(Object session, Object changedFlags) {
        Composer composer = (Composer) session;
        // When the low two bits of the flags equal 2 and the composer allows skipping, the
        // composer jumps to the group end. That keeps the previous output, and nothing below runs.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context activity = this.fragment.getActivity();
            Resources resources = activity != null ? activity.getResources() : null;
            // If the fragment has no activity, both flags fall back to false instead of failing.
            boolean isTablet = resources != null ? resources.getBoolean(R.bool.isTablet) : false;
            Context activity2 = this.fragment.getActivity();
            Resources resources2 = activity2 != null ? activity2.getResources() : null;
            boolean is600Tablet = resources2 != null ? resources2.getBoolean(R.bool.is600Tablet) : false;
            // NavHostFragment.findNavController throws IllegalStateException if the fragment is
            // not inside a navigation host.
            NavController navController = NavHostFragment.findNavController(this.fragment);
            composer.startReplaceGroup(-1202049942);
            boolean fragmentChanged = composer.changedInstance(this.fragment);
            Object rememberedOnLogOut = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // A new MoreMenuAction is built only on first composition (empty slot) or when the
            // fragment instance changed. Otherwise the remembered callback is reused, so the
            // scaffold receives the same object across recompositions.
            if (fragmentChanged || rememberedOnLogOut == emptyValue) {
                rememberedOnLogOut = new MoreMenuAction(this.fragment, MoreMenuAction.LOG_OUT);
                composer.updateRememberedValue(rememberedOnLogOut);
            }
            final Function0 onLogOut = (Function0) rememberedOnLogOut;
            // Each startReplaceGroup is paired with this endReplaceGroup before the next slot is opened.
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1202047050);
            boolean fragmentChanged2 = composer.changedInstance(this.fragment);
            Object rememberedOnForgetMe = composer.rememberedValue();
            // Same remember rule as the log-out callback, here built with FORGET_ME.
            if (fragmentChanged2 || rememberedOnForgetMe == emptyValue) {
                rememberedOnForgetMe = new MoreMenuAction(this.fragment, MoreMenuAction.FORGET_ME);
                composer.updateRememberedValue(rememberedOnForgetMe);
            }
            final Function0 onForgetMe = (Function0) rememberedOnForgetMe;
            composer.endReplaceGroup();
            // The UI state and view model are read from the fragment on every composition that is
            // not skipped.
            MeScreenKt.MeScreenScaffold(isTablet, is600Tablet, navController, onLogOut, onForgetMe, this.fragment.getUiState(), this.fragment.getViewModel(), composer, 384);
        }
        return Unit.INSTANCE;
    }
}
