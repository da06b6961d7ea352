/*
 * Declares access to session and event details. Each fetch method returns LiveData of a Resource
 * to observe, and each matching refreshAsync method returns a Deferred<Unit> to await. Deletion is
 * keyed by User or by a list of training keys.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.ilt.EventDetail
import com.zalnovik.learning.models.ilt.SessionDetail
import kotlinx.coroutines.Deferred
import androidx.lifecycle.LiveData
import unnamed.Resource

interface IILTRepository {
    fun fetchSessionDetailsPartList(
        user: User, sessionLoId: String,
        isUpdateTraining: Boolean
    ): LiveData<Resource<SessionDetail>>

    fun refreshAsyncSessionDetailsWithPartList(
        user: User, sessionLoId: String,
        isUpdateTraining: Boolean
    ): Deferred<Unit>

    fun fetchEventDetailsSessionList(
        user: User, eventLoId: String,
        shouldFetch: Boolean
    ): LiveData<Resource<EventDetail>>

    /**
     * Here the metadata is nullable, unlike in ICurriculumRepository.refreshAsync, so callers may
     * pass null.
     */
    fun refreshAsyncEventDetailsSessionList(user: User, eventLoId: String,
                                            curriculumEventMetaData: CurriculumEventMetaData?,
                                            isFromEventDetail: Boolean): Deferred<Unit>

    fun delete(user: User)
    fun deleteMisc(user: User)

    fun deleteILTFromTrainingIdList(trainingKeys: List<String>)

}
