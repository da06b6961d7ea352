/*
 * Turns assignor users into filter options, optionally led by a "by you" entry keyed by the
 * current user's id.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.zalnovik.learning.R
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.myLearning.AssignorUserModel

suspend fun mapAssignorUserToFilterOption(
    assignorList: List<AssignorUserModel>,
    userInfoId: Long,
    shouldAddByYou: Boolean = false
): List<FilterOption> {
    val assignorOptionList = mutableListOf<FilterOption>()

    if (shouldAddByYou) {
        assignorOptionList.add(
            FilterOption(key = userInfoId.toString(), titleRes = R.string.by_you)
        )
    }

    // Returning early still keeps the optional "by you" entry when there are no assignors.
    if (assignorList.isEmpty()) {
        return assignorOptionList
    }

    for (assignor in assignorList) {
        // Excludes the current user; e.g. ids 5 and 7 with userInfoId 5 give one option keyed "7",
        // after any "by you" entry.
        if (assignor.id != userInfoId) {
            assignorOptionList.add(
                FilterOption(key = assignor.id.toString(), title = "${assignor.firstName} ${assignor.lastName}")
            )
        }
    }

    return assignorOptionList
}
