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
 * Builds the more-menu screen content for the given fragment.
 */
public final class MoreMenuContent implements Function2 {
    public final MoreMenuFragmentCompose fragment;

    public MoreMenuContent(MoreMenuFragmentCompose moreMenuFragmentCompose) {
        this.fragment = moreMenuFragmentCompose;
    }

    @Override
    public final Object invoke(Object session, Object changedFlags) {
        Composer mutableSession = (Composer) session;
        // When the low two bits of the flags equal 2 (for example 6 & 3 = 2) and the session is
        // active, it only invalidates and skips building.
        if ((((Number) changedFlags).intValue() & 3) == 2 && mutableSession.getSkipping()) {
            mutableSession.skipToGroupEnd();
        } else {
            Context activity = this.fragment.getActivity();
            Resources resources = activity != null ? activity.getResources() : null;
            // Falls back to false when the fragment has no activity, for example when detached.
            boolean isTablet = resources != null ? resources.getBoolean(R.bool.isTablet) : false;
            Context activity2 = this.fragment.getActivity();
            Resources resources2 = activity2 != null ? activity2.getResources() : null;
            boolean is600Tablet = resources2 != null ? resources2.getBoolean(R.bool.is600Tablet) : false;
            NavController findNavController = NavHostFragment.findNavController(this.fragment);
            mutableSession.startReplaceGroup(-1202049942);
            boolean changed = mutableSession.changedInstance(this.fragment);
            Object current = mutableSession.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // Builds a new supplier only when the fragment changed or the slot still holds the
            // empty sentinel. Otherwise the stored one is reused.
            if (changed || current == emptyValue) {
                current = new MoreMenuAction(this.fragment, MoreMenuAction.LOG_OUT);
                mutableSession.updateRememberedValue(current);
            }
            final Function0 function0 = (Function0) current;
            // Each startReplaceGroup is paired with this endReplaceGroup before the next slot is opened.
            mutableSession.endReplaceGroup();
            mutableSession.startReplaceGroup(-1202047050);
            boolean changed2 = mutableSession.changedInstance(this.fragment);
            Object current2 = mutableSession.rememberedValue();
            if (changed2 || current2 == emptyValue) {
                current2 = new MoreMenuAction(this.fragment, MoreMenuAction.FORGET_ME);
                mutableSession.updateRememberedValue(current2);
            }
            final Function0 function02 = (Function0) current2;
            mutableSession.endReplaceGroup();
            MeScreenKt.MeScreenScaffold(isTablet, is600Tablet, findNavController, function0, function02, this.fragment.getUiState(), this.fragment.getViewModel(), mutableSession, 384);
        }
        return Unit.INSTANCE;
    }
}
