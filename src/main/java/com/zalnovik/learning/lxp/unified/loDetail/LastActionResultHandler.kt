/*
 * Turns the result of a recent transcript mark-complete action into a short snackbar. handle()
 * checks the training meta, launches the message in the given scope on the shared snackbar host,
 * and then calls the fragment's postCallback.
 */
package com.zalnovik.learning.lxp.unified.loDetail

import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActionType
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class LastActionResultHandler(
    private val meta: TrainingMeta?,
    private val fragment: UnifiedLoDetailFragment,
    private val scope: CoroutineScope,
    private val actionHelper: SnackbarHostState
) {
    /**
     * Does nothing when meta is null or the last action is not a transcript MarkComplete. It also
     * does nothing when the status is neither success nor error, and in that case postCallback is
     * skipped as well.
     */
    fun handle() {
        meta?.let { meta ->
            if (meta.lastActionId != ActionType.MarkComplete.value || !meta.isTranscriptAction) return
            // The age is measured against wall-clock time. An action stamped 2500 ms ago still
            // shows a message, while one stamped 3000 ms or more ago is ignored.
            if (System.currentTimeMillis() - meta.lastActionTimestamp >= 3000L) return
            // Show the result first, then reset the last action state
            if (meta.isLastActionSuccess()) {
                // showSnackbar suspends, so it is launched in scope. postCallback runs straight
                // away without waiting for the snackbar to show or be dismissed.
                ShowCompletedMessage()
                fragment.postCallback()
            } else if (meta.isLastActionError()) {
                ShowErrorMessage()
                fragment.postCallback()
            }
        }
    }

    private fun ShowCompletedMessage() {
        scope.launch {
            actionHelper.showSnackbar(
                fragment.getString(R.string.res_smart_card_completed),
                duration = SnackbarDuration.Short
            )
        }
    }

    private fun ShowErrorMessage() {
        scope.launch {
            actionHelper.showSnackbar(
                fragment.getString(R.string.login_something_went_wrong),
                duration = SnackbarDuration.Short
            )
        }
    }
}
