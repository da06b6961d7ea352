package com.zalnovik.learning.services

import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.common.RequestExemptionReasonBody
import com.zalnovik.learning.models.common.WithdrawActionBody
import kotlinx.coroutines.Deferred

/**
 * Sends a training action (register, launch, withdraw, request, follow, mark complete ...) to the LMS.
 * Each submit answers with the LMS's per-item results; an item with error ids means the action was refused.
 */
interface ISubmitActionService {
    fun submit(loId: String, action: TrainingAction): Deferred<SubmitActionService.SubmitActionWrapper>

    fun submitWithdrawAction(
        loId: String,
        action: TrainingAction,
        withdrawActionBody: WithdrawActionBody
    ): Deferred<SubmitActionService.SubmitActionWrapper>

    fun submitRequestExemption(
        loId: String,
        action: TrainingAction,
        requestExemptionReasonBody: RequestExemptionReasonBody
    ): Deferred<SubmitActionService.SubmitActionWrapper>

    /** Follows the next action url an earlier submit answered with (e.g. confirming a warning). */
    fun processActionUrl(loId: String, actionUrl: String?, actionId: Int): Deferred<SubmitActionService.SubmitActionWrapper>

    /** The url the action opens (content, document, external link), or null when the LMS gives none. */
    suspend fun getURL(loId: String, action: TrainingAction): String?
}
