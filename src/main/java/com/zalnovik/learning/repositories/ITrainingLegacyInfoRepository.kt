package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingLegacyInfo
import com.zalnovik.learning.models.User
import kotlinx.coroutines.Deferred
import unnamed.Resource

/** A training's legacy launch info (material url, video urls), kept per training key. */
interface ITrainingLegacyInfoRepository {
    /** The stored info at once when there is one and no network read is forced; else loads it from the LMS. */
    fun fetch(user: User, training: Training, forceNetwork: Boolean = false): LiveData<Resource<TrainingLegacyInfo>>

    /** Loads the info from the LMS and stores it; the LiveData holds the result once the Deferred completes. */
    fun refresh(user: User, training: Training): Deferred<LiveData<Resource<TrainingLegacyInfo>>>

    /** The stored info for the key, without any network call. */
    fun fetchCache(trainingKey: String): TrainingLegacyInfo?
}
