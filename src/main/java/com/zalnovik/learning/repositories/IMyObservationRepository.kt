package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel
import kotlinx.coroutines.flow.Flow
import unnamed.PagingHolder

interface IMyObservationRepository {
    suspend fun getCachedSortAndFilterValues(): MyChecklistFilterModel
    suspend fun getObservationWithNoteOfflineChanges(): List<Observation>
    suspend fun removeMyChecklistData()
    /**
     * Not suspend, so the paging Flow can be built outside a coroutine. Sort key and order are
     * plain strings.
     */
    fun getObservationChecklistDataFlow(
        sortBy: String,
        sortOrder: String,
        showCompleted: Boolean
    ): Flow<PagingHolder<Observation>>

    fun observeIsAnyOfflineChangesPresentFlow(): Flow<Boolean>
}
