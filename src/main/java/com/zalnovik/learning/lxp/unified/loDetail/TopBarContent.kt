/*
 * Supplies the top app bar's content: a TrainingDownloadStatus for the view model's current
 * training, built with services taken from the fragment. Nothing is emitted when isDisabled is set
 * or the view model has no training, and the body is skipped when the changed bits and the
 * composer allow it.
 */
package com.zalnovik.learning.lxp.unified.loDetail

import com.zalnovik.learning.lxp.commonUi.TrainingDownloadStatus
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import unnamed.AnalyticsConstants
import unnamed.Composer
import unnamed.DetailViewUiState
import unnamed.TopAppBarScope

class TopBarContent(
    val state: DetailViewUiState,
    val fragment: UnifiedLoDetailFragment,
    val offlineInfo: TrainingOfflineInformation?,
    val trainingActions: List<TrainingAction?>?,
    val isDisabled: Boolean
) : Function3<TopAppBarScope, Composer, Int, Unit> {
    override fun invoke(topAppBarScope: TopAppBarScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (!isDisabled) {
            // A null training returns from the lambda before anything is emitted, so the bar stays
            // empty.
            val trainingState = fragment.getDetailViewModel().training ?: return
            // The analytics category passed down is fixed to TRAINING_DETAILS.
            val value = AnalyticsConstants.AnalyticsCategory.TRAINING_DETAILS.value
            TrainingDownloadStatus(
                trainingActions,
                trainingState,
                state.smartCard,
                value,
                fragment.commandFactory,
                fragment.appAnalytics,
                fragment.downloadUtils,
                fragment.systemMessageUtil,
                fragment.syncUtils,
                fragment.stateHandler,
                offlineInfo,
                composer,
                0
            )
        }
    }
}
