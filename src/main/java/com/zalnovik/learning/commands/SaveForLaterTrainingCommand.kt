/*
 * Puts a training on the user's saved list on the server, then refreshes the saved-for-later
 * carousel and the training's actions, and logs a success event. The base TrainingLaunchCommand
 * runs performLaunch; it also receives parentName, which is logged again here as the event's
 * parent page. A non-successful response throws HttpException before any refresh, so no event is
 * logged for a rejected save. Each refresh is awaited in turn before the event is sent.
 */
package com.zalnovik.learning.commands

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import retrofit2.HttpException
import timber.log.Timber
import unnamed.AmplitudeEventTracker
import unnamed.AppAnalytics
import unnamed.NetworkClient
import unnamed.RecommendationType
import unnamed.TrainingLaunchCommand

/**
 * Puts the training on the user's saved-for-later list, then reloads that carousel and the
 * training's actions (Save becomes Remove from saved).
 */
class SaveForLaterTrainingCommand(
    val user: User,
    val training: Training,
    val trainingActionsRepository: ITrainingActionsRepository,
    val trainingIdListRepository: ITrainingIdListRepository,
    val trainingMetaRepository: ITrainingMetaRepository,
    val httpClientManager: NetworkClient,
    val appAnalytics: AppAnalytics,
    val curriculumEventMetaData: CurriculumEventMetaData?,
    val parentName: String
) : TrainingLaunchCommand(training, curriculumEventMetaData, parentName) {

    override fun getCommandName(): String = "SaveForLaterTrainingCommand"

    override fun getRepository(): ITrainingMetaRepository = trainingMetaRepository

    override suspend fun performLaunch() {
        // The loId is the path segment of the PUT call; any non-success status becomes an
        // exception for the caller.
        val response = httpClientManager.createService(SavedTrainingApi::class.java).save(training.loId)
        if (!response.isSuccessful) throw HttpException(response)
        // The carousel reload is awaited before the actions fetch starts.
        trainingIdListRepository.refreshCarouselsType(user, RecommendationType.SAVED_FOR_LATER).await()
        trainingActionsRepository.fetchFirstAvailable(training).await()

        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.SAVE_TRAINING_SUCCESS,
            AmplitudeEventTracker().apply {
                // Same training properties as the remove event; the root curriculum id is null
                // without curriculum metadata.
                putTrainingProperties(
                    training.type.name,
                    training.loId,
                    curriculumEventMetaData?.rootCurriculumId,
                    training.isInUserTranscript
                )
                // Unlike the remove event, this one also records the page the save came from.
                putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
            }
        )
        Timber.v("SaveForLaterTrainingCommand - completed")
    }
}
