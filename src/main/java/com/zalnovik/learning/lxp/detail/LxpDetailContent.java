package com.zalnovik.learning.lxp.detail;

import androidx.compose.ui.platform.ComposeView;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeViewAction;
import unnamed.DetailViewUiState;
import unnamed.LxpCardUtilsKt;
import unnamed.LxpDetailAction;
import unnamed.MutableSession;
import unnamed.ScreenWithBackHeader;
import unnamed.SmartCardRules;

/**
 * Builds the detail header: a back header with an optional action.
 */
public final class LxpDetailContent implements Function2 {
    public final ComposeView composeView;
    public final DetailViewUiState state;
    public final LXPDetailFragment fragment;
    public final SmartCardModel smartCard;

    public LxpDetailContent(ComposeView composeView, DetailViewUiState detailViewUiState, LXPDetailFragment lXPDetailFragment, SmartCardModel smartCardModel) {
        this.composeView = composeView;
        this.state = detailViewUiState;
        this.fragment = lXPDetailFragment;
        this.smartCard = smartCardModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (session.isActive()) {
                session.invalidate();
                return Unit.INSTANCE;
            }
        }
        // The back action is cached per composeView. A new ComposeViewAction is created only when
        // the view differs from the stored item or the slot is still empty.
        session.setIndex(838530710);
        boolean changed = session.containsItem(this.composeView);
        Object cached = session.getCurrent();
        MutableSession.EmptyHolder.EmptyValue emptyValue = MutableSession.EmptyHolder.EMPTY;
        ComposeView composeView = this.composeView;
        if (changed || cached == emptyValue) {
            cached = new ComposeViewAction(composeView, 2);
            session.setValue(cached);
        }
        Function0 function0 = (Function0) cached;
        session.reset();
        DetailViewUiState detailViewUiState = this.state;
        SmartCardModel smartCardModel = detailViewUiState.smartCard;
        final LXPDetailFragment lXPDetailFragment = this.fragment;
        // The constructor's smart card is used only when the feature is enabled. With the feature
        // off it is treated as absent, which never hides the action.
        final SmartCardModel enabledSmartCard = lXPDetailFragment.isFeatureEnabled() ? this.smartCard : null;
        boolean showAction;
        // With no smart card in the UI state, the action is never shown.
        if (smartCardModel == null) {
            // The static field is read but its value is not used
            Integer ignored = LxpCardUtilsKt.cachedValue;
            showAction = false;
        } else {
            // The action shows when the state card can be marked complete or should show the
            // reporting banner, and no enabled card is visible. For example, canMarkComplete true
            // with the feature off gives true. The same card with the feature on and a visible
            // card gives false.
            showAction = (LxpCardUtilsKt.canMarkComplete(smartCardModel) || LxpCardUtilsKt.shouldShowReportingBanner(smartCardModel)) && (enabledSmartCard == null || !SmartCardRules.isCardVisible(enabledSmartCard));
        }
        // The action handler is cached per fragment, under the same rebuild rule as the back
        // action.
        session.setIndex(838543257);
        boolean changed2 = session.containsItem(lXPDetailFragment);
        Object cachedAction = session.getCurrent();
        if (changed2 || cachedAction == emptyValue) {
            cachedAction = new LxpDetailAction(lXPDetailFragment, 0);
            session.setValue(cachedAction);
        }
        session.reset();
        ScreenWithBackHeader.render(function0, null, null, showAction, (Function0) cachedAction, null, session, 0, 38);
        return Unit.INSTANCE;
    }
}
