package com.zalnovik.learning.lxp.pathway;

import androidx.compose.ui.platform.ComposeView;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.DeferredValueTask;
import unnamed.DetailViewUiState;
import unnamed.FragmentLazyProvider2;
import unnamed.LxpCardUtilsKt;
import unnamed.MutableSession;
import unnamed.SearchScreensKt;

/**
 * Top-bar content for the pathway detail screen. It holds the view, the UI state captured for this
 * pass and the fragment whose actions the header invokes.
 */
public final class PathwayCardContentLambda implements Function2 {
    public final ComposeView composeView;
    public final DetailViewUiState uiState;
    public final LxpPathwayDetailFragment fragment;

    public PathwayCardContentLambda(ComposeView composeView, DetailViewUiState detailViewUiState, LxpPathwayDetailFragment lxpPathwayDetailFragment) {
        this.composeView = composeView;
        this.uiState = detailViewUiState;
        this.fragment = lxpPathwayDetailFragment;
    }

    @Override
    public final Object invoke(Object sessionObject, Object flags) {
        boolean canMarkComplete;
        MutableSession mutableSession = (MutableSession) sessionObject;
        // The body runs unless the low two flag bits equal 2 and the session is active. In that
        // case only invalidate() is called.
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.isActive()) {
            mutableSession.setIndex(-1109638581);
            ComposeView composeView = this.composeView;
            MutableSession.EmptyHolder.EmptyValue emptyValue = MutableSession.EmptyHolder.EMPTY;
            boolean changed;
            Object current;
            // The back action is rebuilt only when containsItem reports a change for composeView
            // or the slot still holds EMPTY. Otherwise the stored instance is reused across
            // passes.
            changed = mutableSession.containsItem(composeView); current = mutableSession.getCurrent();
            if (changed || current == emptyValue) {
                current = new FragmentLazyProvider2(composeView, 1);
                mutableSession.setValue(current);
            }

            final Function0 composeViewAction = (Function0) current;
            mutableSession.reset();
            SmartCardModel smartCardModel = this.uiState.smartCard;
            final boolean eligible = true;
            // With no smart card, nothing can be marked complete.
            if (smartCardModel == null) {
                Integer userInfoId = LxpCardUtilsKt.userInfoIdValue;

                canMarkComplete = false;
            } else {
                // True when either check holds. A card with the banner shown but not supported
                // still gives true; a card failing both gives false.
                canMarkComplete = !LxpCardUtilsKt.shouldShowReportingBanner(smartCardModel) && !LxpCardUtilsKt.isSupportedCard(smartCardModel) ? false : eligible;
            }

            mutableSession.setIndex(-1109630186);
            LxpPathwayDetailFragment lxpPathwayDetailFragment = this.fragment;

            // Same caching rule as the back action, but keyed on the fragment.
            changed = mutableSession.containsItem(lxpPathwayDetailFragment); current = mutableSession.getCurrent();
            if (changed || current == emptyValue) {
                current = new DeferredValueTask(lxpPathwayDetailFragment, 3);
                mutableSession.setValue(current);
            }

            Function0 fragmentAction = (Function0) current;
            mutableSession.reset();
            SearchScreensKt.ScreenWithBackHeader(composeViewAction, null, null, canMarkComplete, fragmentAction, null, mutableSession, 0, 38);

        } else {
            mutableSession.invalidate();
        }

        return Unit.INSTANCE;
    }
}
