/*
 * Extension helpers turn nullable poll API fields into non-null results: permission and mandatory
 * flags fall back to false, and text getters fall back to an empty string.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.extensions

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollOptionItem

/**
 * A null item list gives false, as does any size other than one.
 */
fun PollApiModel.isSinglePoll() = this.pollItems?.size == 1

fun PollOptionItem.getOption(index: Int): String =
    this.languages?.get(index)?.option ?: ""

fun PollItem.getQuestion(): String =
    this.questionLanguages?.get(0)?.question ?: ""

fun PollApiModel.isPollAnswerAllowed(): Boolean =
    this.allowedActions?.answer ?: false

fun PollApiModel.isPollEditAllowed(): Boolean =
    this.allowedActions?.edit ?: false

fun PollApiModel.isViewStateForPollAllowed(): Boolean =
    this.allowedActions?.viewStats ?: false

fun PollItem.isPollMandatory(): Boolean =
    this.mandatory ?: false

// Returns the option whose id matches the first selected option of the first attempt.
fun PollItem.getSelectedOption(): PollOptionItem? {
    // A non-null empty attempt list ends here; a null list falls through and also ends with null.
    if (this.pollAttempts != null && this.pollAttempts.isEmpty()) {
        return null
    }
    if (this.pollOptionItems != null) {
        this.pollOptionItems.forEach { pollOptionItem ->
            if (this.pollAttempts != null) {
                this.pollAttempts[0]?.let {
                    if (it.selectedOptions.isNullOrEmpty()) {
                        // This skips only the current option, and every other option meets the
                        // same attempt, so the search ends with null.
                        return@forEach
                    }
                    // Only the first selected id of the first attempt is compared.
                    if (pollOptionItem.id == it.selectedOptions[0]) {
                        // This is a non-local return from the whole function; with options a and b
                        // and selected ids [b, a], option b is returned.
                        return pollOptionItem
                    }
                }
            }

        }
    }
    return null
}

fun PollApiModel.hasAttempted(): Boolean = this.hasAttempted ?: false
