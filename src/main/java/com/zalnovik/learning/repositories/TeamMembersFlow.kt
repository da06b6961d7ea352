/*
 * Maps each source emission to the first id list's users in first-name order, or to null when the
 * source is null or empty.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeamMembersFlow(
    private val source: Flow<List<CheckInsUserModelIdsList>?>
) : Flow<List<CheckInsUserModel>?> {
    override suspend fun collect(collector: FlowCollector<List<CheckInsUserModel>?>) {
        source.collect { value ->
            val returnValue = if (value != null && value.isNotEmpty())
                // The ordering ignores case and treats a null first name as "", so those users
                // come first: "" < "adam" < "Zoe".
                value[0].users.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.firstName ?: "" })
            else
                null

            collector.emit(returnValue)
        }
    }
}
