package com.zalnovik.learning.lxp.journey;

import androidx.compose.ui.platform.ComposeView;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeViewProvider;
import unnamed.DetailViewUiState;
import unnamed.EmptyValue;
import unnamed.FragmentValueProvider;
import unnamed.LxpCardUtilsKt;
import unnamed.MutableSession;
import unnamed.SearchScreensKt;

/**
 * Header for journey detail. It has a back action bound to composeView, plus a header action bound
 * to the fragment that shows only when the smart card allows it.
 */
public final class JourneyDetailDialogContent implements Function2 {
    public final ComposeView composeView;
    public final DetailViewUiState uiState;
    public final LXPJourneyDetailFragment fragment;

    public JourneyDetailDialogContent(ComposeView composeView, DetailViewUiState detailViewUiState, LXPJourneyDetailFragment lXPJourneyDetailFragment) {
        this.composeView = composeView;
        this.uiState = detailViewUiState;
        this.fragment = lXPJourneyDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        MutableSession session = (MutableSession) sessionObject;
        // It renders only when the low two flag bits are not 2 or the session is inactive.
        // Otherwise it only invalidates.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.isActive()) {
            session.setIndex(-138219829);
            ComposeView composeView = this.composeView;
            boolean containsItem = session.containsItem(composeView);
            Object current = session.getCurrent();
            EmptyValue emptyValue = MutableSession.EmptyHolder.EMPTY;
            // A new back action is stored when the slot is empty or containsItem reports
            // composeView. Otherwise the stored one is reused.
            if (containsItem || current == emptyValue) {
                current = new ComposeViewProvider(composeView, 1);
                session.setValue(current);
            }
            Function0 backAction = (Function0) current;
            session.reset();
            SmartCardModel smartCard = uiState.smartCard;
            // With a null smartCard the flag stays false. Otherwise it becomes true when either
            // the primary or the secondary header action check passes.
            boolean showHeaderAction = false;
            if (smartCard == null) {
                Integer defaultValue = LxpCardUtilsKt.defaultValue;
            } else if (LxpCardUtilsKt.hasHeaderAction(smartCard) || LxpCardUtilsKt.hasSecondaryHeaderAction(smartCard)) {
                showHeaderAction = true;
            }
            // The header action slot is visited even when the action is hidden, so both slots are
            // opened in the same order on every call.
            session.setIndex(-138211402);
            LXPJourneyDetailFragment fragment = this.fragment;
            boolean containsItem2 = session.containsItem(fragment);
            Object current2 = session.getCurrent();
            // A new header action is stored when the slot is empty or containsItem reports the
            // fragment.
            if (containsItem2 || current2 == emptyValue) {
                current2 = new FragmentValueProvider(fragment, 1);
                session.setValue(current2);
            }
            Function0 headerAction = (Function0) current2;
            session.reset();
            SearchScreensKt.ScreenWithBackHeader(backAction, null, null, showHeaderAction, headerAction, null, session, 0, 38);
        } else {
            session.invalidate();
        }
        return Unit.INSTANCE;
    }
}
