/*
 * Builds the header of the pathway detail screen as a composable block. On each run it remembers a
 * navigate-up action keyed on the ComposeView and a reload action keyed on the fragment, and
 * derives a flag from the ui state's smart card. It then hands all three to ScreenWithBackHeader.
 * PathwayDetailComposable creates a new instance with the freshly collected state on each of its
 * own runs.
 */
package com.zalnovik.learning.lxp.pathway;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.ViewKt;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.DetailViewUiState;
import unnamed.LxpCardUtilsKt;
import unnamed.SearchScreensKt;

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
        Composer mutableSession = (Composer) sessionObject;
        // The body runs unless the low two bits of flags equal 2 and the composer allows skipping;
        // in that case skipToGroupEnd keeps the previous output.
        if ((((Number) flags).intValue() & 3) != 2 || !mutableSession.getSkipping()) {
            mutableSession.startReplaceGroup(-1109638581);
            final ComposeView composeView = this.composeView;
            Object emptyValue = Composer.Companion.getEmpty();
            boolean changed;
            Object current;
            // changed(composeView) makes the lambda be rebuilt when a different view is passed;
            // otherwise the remembered instance is reused, so the header gets the same object
            // across recompositions.
            changed = mutableSession.changed(composeView); current = mutableSession.rememberedValue();
            if (changed || current == emptyValue) {
                // Back: up from the pathway to the screen that opened it.
                current = (Function0<Unit>) () -> {
                    ViewKt.findNavController(composeView).navigateUp();
                    return Unit.INSTANCE;
                };
                mutableSession.updateRememberedValue(current);
            }

            final Function0 composeViewAction = (Function0) current;
            mutableSession.endReplaceGroup();
            SmartCardModel smartCardModel = this.uiState.getSmartCard();
            final boolean eligible = true;
            if (smartCardModel == null) {
                canMarkComplete = false;
            } else {
                // Example: no smart card gives false, and a card with neither a reporting banner
                // nor support also gives false. A card with either one gives true, since eligible
                // is always true.
                canMarkComplete = !LxpCardUtilsKt.shouldShowReportingBanner(smartCardModel) && !LxpCardUtilsKt.isSupportedCard(smartCardModel) ? false : eligible;
            }

            mutableSession.startReplaceGroup(-1109630186);
            final LxpPathwayDetailFragment lxpPathwayDetailFragment = this.fragment;

            // Keyed on the fragment, so a new fragment instance gets a new lambda while the same
            // fragment keeps the one already stored.
            changed = mutableSession.changed(lxpPathwayDetailFragment); current = mutableSession.rememberedValue();
            if (changed || current == emptyValue) {
                // The header action asks for the pathway again.
                current = (Function0<Unit>) () -> {
                    lxpPathwayDetailFragment.reload();
                    return Unit.INSTANCE;
                };
                mutableSession.updateRememberedValue(current);
            }

            Function0 fragmentAction = (Function0) current;
            mutableSession.endReplaceGroup();
            SearchScreensKt.ScreenWithBackHeader(composeViewAction, null, null, canMarkComplete, fragmentAction, null, mutableSession, 0, 38);

        } else {
            mutableSession.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
