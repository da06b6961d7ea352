/*
 * Declares curriculum access for a User: fetch returns LiveData to observe, refreshAsync returns a
 * Deferred that can be awaited, and delete clears by user.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.CurriculumItemsList
import com.zalnovik.learning.models.User
import kotlinx.coroutines.Deferred
import androidx.lifecycle.LiveData
import unnamed.Resource

interface ICurriculumRepository {
    /**
     * useRateLimiter defaults to false here and in refreshAsync.
     */
    fun fetch(
        user: User,
        curriculumEventMetaData: CurriculumEventMetaData,
        useRateLimiter: Boolean = false
    ): LiveData<Resource<CurriculumItemsList>>

    fun refreshAsync(
        user: User,
        curriculumEventMetaData: CurriculumEventMetaData,
        useRateLimiter: Boolean = false
    ): Deferred<Unit>

    fun delete(user: User)

}
