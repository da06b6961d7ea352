package com.zalnovik.learning.services.content

/**
 * Callers get only a Boolean, so a failed request cannot be told apart from a rejected update.
 */
interface ILockContentService {
    /**
     * Updates the content lock state for a training.
     * @param trainingId Training id
     * @param occurrence Occurrence of the training
     * @param isLocked Whether to lock (true) or unlock (false)
     * @return true if the update succeeded, false otherwise
     */
    suspend fun updateRecordAsync(
        trainingId: String,
        occurrence: Int,
        isLocked: Boolean
    ): Boolean
}
