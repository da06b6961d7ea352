/*
 * Header of the LXP detail screen, built from the fragment, its ComposeView, the current
 * DetailViewUiState and a separate SmartCardModel. It takes a back action from the composer's
 * slot. It decides from the state's card and the fragment's feature flag whether the header shows
 * its action. It then passes both, with the fragment's card view model, to detailHeader.
 */
package com.zalnovik.learning.lxp.detail;

import androidx.compose.ui.platform.ComposeView;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import androidx.compose.runtime.Composer;
import androidx.navigation.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.DetailViewUiState;
import unnamed.LxpCardUtilsKt;
import unnamed.LxpDetailSectionPartsKt;
import unnamed.SmartCardRulesKt;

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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer session = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The back action is cached per composeView. A new one is created only when the view
        // differs from the stored item or the slot is still empty.
        session.startReplaceGroup(838530710);
        boolean composeViewChanged = session.changed(this.composeView);
        Object rememberedBackAction = session.rememberedValue();
        Object emptyValue = Composer.Companion.getEmpty();
        final ComposeView composeView = this.composeView;
        if (composeViewChanged || rememberedBackAction == emptyValue) {
            // Back: up from the card to the screen that opened it.
            rememberedBackAction = (Function0<Unit>) () -> {
                // navigateUp runs on the controller found from composeView at click time, not
                // during composition.
                ViewKt.findNavController(composeView).navigateUp();
                return Unit.INSTANCE;
            };
            session.updateRememberedValue(rememberedBackAction);
        }
        Function0 backAction = (Function0) rememberedBackAction;
        session.endReplaceGroup();
        DetailViewUiState detailViewUiState = this.state;
        // The action test uses the state's card; the smartCard field enters only as the card whose
        // visibility can hide the action.
        SmartCardModel smartCardModel = detailViewUiState.getSmartCard();
        final LXPDetailFragment lXPDetailFragment = this.fragment;
        // With the feature off, enabledSmartCard is null, which makes the visibility half of the
        // test pass.
        final SmartCardModel enabledSmartCard = lXPDetailFragment.isFeatureEnabled() ? this.smartCard : null;
        boolean showAction;
        // No card in the state means no action, whatever the feature flag says.
        if (smartCardModel == null) {
            showAction = false;
        } else {
            // Example: canMarkComplete true, feature on and isCardVisible true gives false; the
            // same card with the feature off gives true; a card for which both canMarkComplete and
            // shouldShowReportingBanner are false gives false.
            showAction = (LxpCardUtilsKt.canMarkComplete(smartCardModel) || LxpCardUtilsKt.shouldShowReportingBanner(smartCardModel)) && (enabledSmartCard == null || !SmartCardRulesKt.isCardVisible(enabledSmartCard));
        }
        // The header action is the card's more action: it opens the share / report sheet (socialActionBottomSheet).
        LxpDetailSectionPartsKt.detailHeader(backAction, showAction, lXPDetailFragment.getCardViewModel(), session, 0);
        return Unit.INSTANCE;
    }
}
