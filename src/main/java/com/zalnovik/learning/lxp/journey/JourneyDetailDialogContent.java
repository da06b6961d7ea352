/*
 * Builds the journey detail header from three values. The back action navigates up through the
 * compose view's nav controller. A flag says whether the header action shows, and the header
 * action calls the fragment's submitFeedback with an empty string. The flag comes from the smart
 * card in the ui state. Each action sits in its own replace group keyed on the object it captures,
 * and all three values go to ScreenWithBackHeader.
 */
package com.zalnovik.learning.lxp.journey;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.ViewKt;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.DetailViewUiState;
import unnamed.LxpCardUtilsKt;
import androidx.compose.runtime.Composer;
import unnamed.SearchScreensKt;

public final class JourneyDetailDialogContent implements Function2 {
    public final ComposeView composeView;
    /**
     * A snapshot of the detail state taken by the enclosing screen, which builds a new instance of
     * this class on each call with the latest value.
     */
    public final DetailViewUiState uiState;
    public final LXPJourneyDetailFragment fragment;

    public JourneyDetailDialogContent(ComposeView composeView, DetailViewUiState detailViewUiState, LXPJourneyDetailFragment lXPJourneyDetailFragment) {
        this.composeView = composeView;
        this.uiState = detailViewUiState;
        this.fragment = lXPJourneyDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !session.getSkipping()) {
            session.startReplaceGroup(-138219829);
            final ComposeView composeView = this.composeView;
            // changed compares with equals, whereas the home and view-all files use
            // changedInstance, which compares by identity.
            boolean composeViewChanged = session.changed(composeView);
            Object rememberedBackAction = session.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // A new back action is stored when the slot is empty or composeViewChanged reports
            // composeView. Otherwise the stored one is reused.
            if (composeViewChanged || rememberedBackAction == emptyValue) {
                // Back: up from the journey to the screen that opened it.
                rememberedBackAction = (Function0<Unit>) () -> {
                    ViewKt.findNavController(composeView).navigateUp();
                    return Unit.INSTANCE;
                };
                session.updateRememberedValue(rememberedBackAction);
            }
            Function0 backAction = (Function0) rememberedBackAction;
            session.endReplaceGroup();
            SmartCardModel smartCard = uiState.getSmartCard();
            // Stays false when there is no smart card, and becomes true only when the card needs a
            // reporting banner or is a supported card. For example, a null card gives false, and a
            // card that is unsupported and needs no banner also gives false.
            boolean showHeaderAction = false;
            if (smartCard == null) {
            } else if (LxpCardUtilsKt.shouldShowReportingBanner(smartCard) || LxpCardUtilsKt.isSupportedCard(smartCard)) {
                showHeaderAction = true;
            }
            // The emptyValue read before the first group is reused here because it is the same
            // sentinel object.
            session.startReplaceGroup(-138211402);
            final LXPJourneyDetailFragment fragment = this.fragment;
            boolean fragmentChanged = session.changed(fragment);
            Object rememberedHeaderAction = session.rememberedValue();
            // A new header action is stored when the slot is empty or fragmentChanged reports the
            // fragment.
            if (fragmentChanged || rememberedHeaderAction == emptyValue) {
                // The header action loads the journey again.
                rememberedHeaderAction = (Function0<Unit>) () -> {
                    // Runs on tap, not during composition, and the empty string is the only
                    // argument passed.
                    fragment.submitFeedback("");
                    return Unit.INSTANCE;
                };
                session.updateRememberedValue(rememberedHeaderAction);
            }
            Function0 headerAction = (Function0) rememberedHeaderAction;
            session.endReplaceGroup();
            SearchScreensKt.ScreenWithBackHeader(backAction, null, null, showHeaderAction, headerAction, null, session, 0, 38);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
