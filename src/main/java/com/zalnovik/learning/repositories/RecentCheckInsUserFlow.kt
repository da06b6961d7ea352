/*
 * Maps each source emission to the first id list's users sorted by first name, or to null.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentCheckInsUserFlow(
    private val source: Flow<List<CheckInsUserModelIdsList>?>
) : Flow<List<CheckInsUserModel>?> {
    override suspend fun collect(collector: FlowCollector<List<CheckInsUserModel>?>) {
        source.collect { value ->
            val returnValue = if (!value.isNullOrEmpty())
                // The ordering is case-sensitive, so "Zoe" sorts before "adam".
                value[0].users.sortedBy { user -> user.firstName }
            else
                null

            collector.emit(returnValue)
        }
    }
}
