/*
 * Builds the padded body of the detail screen's scaffold. It collects the learning object and the
 * loading state from the detail view model, wraps PullToRefreshContent in a PullToRefreshBox
 * driven by the holder's refreshing flag, and draws a loading indicator over it during other work.
 * A Training is passed down only when the collected data is one, and the refresh callback is a
 * remembered LoDetailAction.
 */
package com.zalnovik.learning.lxp.unified.loDetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope
import unnamed.Colors
import unnamed.Composer
import unnamed.DetailViewUiState
import unnamed.LoDetailAction
import unnamed.LoadingIndicator
import unnamed.PaddingValues
import unnamed.PullToRefreshBox
import unnamed.collectAsState
import unnamed.collectState
import unnamed.rememberComposableLambda

class ScaffoldContentLambda(
    val fragment: UnifiedLoDetailFragment,
    val scope: CoroutineScope,
    val isRefreshing: Boolean,
    val smartCard: SmartCardModel?,
    val uiState: DetailViewUiState,
    val composeView: ComposeView,
    val trainingActions: List<TrainingAction?>?
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1 and 2 of changed (mask 6) carry what the caller knows about paddingValues; when
        // both are clear, the composer is asked, and 4 (changed) or 2 (same) is recorded in dirty.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Example: changed = 16 with unchanged padding gives dirty = 18, and 18 and 0x13 = 18, so
        // it may skip; with changed padding dirty = 20, and 20 and 0x13 = 16, so it recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val detailState = fragment.getSocialActionViewModel().state
            val state = fragment.getDetailViewModel().stateFlow
            // The group surrounds the conditional collect, so a null stateFlow still leaves the
            // slot layout consistent.
            composer.startReplaceGroup(1059781252)
            val liveLearningObject = if (state == null) null else collectAsState(state, composer)
            composer.endReplaceGroup()
            val resource = liveLearningObject?.value
            val data: LearningObject? = resource?.data
            val training = data as? Training

            val loadingState = collectState(fragment.getDetailViewModel().stateHolder, composer, 0)
            val refreshing = loadingState.value.isRefreshing
            composer.startReplaceGroup(1059795416)
            // The refresh action is rebuilt only when scope or fragment changes instance, which
            // gives PullToRefreshBox a stable onRefresh.
            val invalid = composer.changedInstance(scope) or composer.changedInstance(fragment)
            var rememberedRefresh = composer.rememberedValue()
            if (invalid || rememberedRefresh === Composer.Empty) {
                rememberedRefresh = LoDetailAction(1, scope, fragment)
                composer.updateRememberedValue(rememberedRefresh)
            }
            val onRefresh = rememberedRefresh as Function0<*>
            composer.endReplaceGroup()

            val modifier = Modifier.fillMaxSize().padding(paddingValues)
            PullToRefreshBox(
                refreshing,
                onRefresh,
                modifier,
                null,
                null,
                null,
                rememberComposableLambda(
                    -503575901,
                    PullToRefreshContent(smartCard, fragment, uiState, composeView, detailState, training, trainingActions),
                    composer
                ),
                composer,
                1572864,
                56
            )
            // Dims the screen while an action is in progress
            if (!refreshing && !isRefreshing &&
                (loadingState.value.isLoading || loadingState.value.isSaving || loadingState.value.isUpdating)
            ) {
                // The overlay is not drawn while either refresh flag is set. It needs at least one
                // of isLoading, isSaving or isUpdating to be true.
                LoadingIndicator(null, Colors.withAlpha(0.4f, Colors.Scrim), composer, 48, 1)
            }
        }
    }
}
