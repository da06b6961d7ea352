/*
 * Declares access to observation checklists: a paged Flow of Observation driven by String sort
 * arguments and a completed flag, a Boolean Flow, and suspend calls for cached filter values and
 * data removal.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface IMyObservationRepository {
    suspend fun getCachedSortAndFilterValues(): MyChecklistFilterModel?
    suspend fun getObservationWithNoteOfflineChanges(): List<Observation>
    suspend fun removeMyChecklistData()
    fun getObservationChecklistDataFlow(
        sortBy: String,
        sortOrder: String,
        showCompleted: Boolean
    ): Flow<PagingData<Observation>>

    fun observeIsAnyOfflineChangesPresentFlow(): Flow<Boolean>
}
