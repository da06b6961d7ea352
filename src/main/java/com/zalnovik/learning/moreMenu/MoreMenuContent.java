package com.zalnovik.learning.moreMenu;

import android.content.Context;
import android.content.res.Resources;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.FragmentValueSupplier8;
import unnamed.FragmentValueSupplier9;
import unnamed.MeScreenKt;
import unnamed.MutableSession;
import unnamed.MutableSession.EmptyHolder.EmptyValue;
import unnamed.NavController;
import unnamed.NavigationUtils;
import unnamed.TrainingViewModel4;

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
        MutableSession mutableSession = (MutableSession) session;
        // When the low two bits of the flags equal 2 (for example 6 & 3 = 2) and the session is
        // active, it only invalidates and skips building.
        if ((((Number) changedFlags).intValue() & 3) == 2 && mutableSession.isActive()) {
            mutableSession.invalidate();
        } else {
            Context activity = this.fragment.getActivity();
            Resources resources = activity != null ? activity.getResources() : null;
            // Falls back to false when the fragment has no activity, for example when detached.
            boolean isTablet = resources != null ? resources.getBoolean(R.bool.isTablet) : false;
            Context activity2 = this.fragment.getActivity();
            Resources resources2 = activity2 != null ? activity2.getResources() : null;
            boolean is600Tablet = resources2 != null ? resources2.getBoolean(R.bool.is600Tablet) : false;
            NavController findNavController = NavigationUtils.findNavController(this.fragment);
            mutableSession.setIndex(-1202049942);
            boolean changed = mutableSession.containsItem(this.fragment);
            Object current = mutableSession.getCurrent();
            EmptyValue emptyValue = MutableSession.EmptyHolder.EMPTY;
            // Builds a new supplier only when the fragment changed or the slot still holds the
            // empty sentinel. Otherwise the stored one is reused.
            if (changed || current == emptyValue) {
                current = new FragmentValueSupplier8(this.fragment, 3);
                mutableSession.setValue(current);
            }
            final Function0 function0 = (Function0) current;
            // Each setIndex is paired with this reset before the next slot is opened.
            mutableSession.reset();
            mutableSession.setIndex(-1202047050);
            boolean changed2 = mutableSession.containsItem(this.fragment);
            Object current2 = mutableSession.getCurrent();
            if (changed2 || current2 == emptyValue) {
                current2 = new FragmentValueSupplier9(this.fragment, 4);
                mutableSession.setValue(current2);
            }
            final Function0 function02 = (Function0) current2;
            mutableSession.reset();
            MeScreenKt.MeScreenScaffold(isTablet, is600Tablet, findNavController, function0, function02, this.fragment.getUiState(), (TrainingViewModel4) this.fragment.viewModel.getValue(), mutableSession, 384);
        }
        return Unit.INSTANCE;
    }
}
