/*
 * Keeps one ApprovalCount per key in an ObjectBox box. put replaces any record with the same key
 * instead of adding a second one, and clear empties the box. fetch wraps a key query in
 * ObjectBoxLiveData, which re-runs it when the box changes, and maps each result list through
 * FirstItemSelector(0).
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.ApprovalCount
import com.zalnovik.learning.models.ApprovalCount_

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.Query

import javax.inject.Inject

/**
 * Repository for managing ApprovalCount persistence
 */
class ApprovalCountRepository @Inject constructor(val boxStore: BoxStore) :
    ApprovalCountCache {

    val approvalBox: Box<ApprovalCount> = boxStore.boxFor(ApprovalCount::class.java)
    /**
     * One query is shared by put, which rebinds its key parameter before use.
     */
    val keyQuery: Query<ApprovalCount> = QueryHelper.createQuery<ApprovalCount>(ApprovalCount_.key, "", approvalBox)

    /**
     * Copying the id of the first stored record with the same key makes ObjectBox update that
     * record. With no match, the id stays as the caller set it.
     */
    override fun put(approvalCount: ApprovalCount) {
        keyQuery.setParameter(ApprovalCount_.key, approvalCount.key)
        val existing: MutableList<ApprovalCount> = keyQuery.find()
        if (existing.isNotEmpty()) {
            approvalCount.id = existing[0].id
        }
        approvalBox.put(approvalCount)
    }

    override fun clear() = approvalBox.removeAll()

    override fun fetch(key: String): LiveData<ApprovalCount?> {
        // Each call builds its own query, so every returned LiveData stays bound to its own key.
        val query: Query<ApprovalCount> = QueryHelper.createQuery<ApprovalCount>(ApprovalCount_.key, key, approvalBox)
        return ObjectBoxLiveData(query)
            .map { FirstItemSelector(0)(it) as ApprovalCount? }
    }
}
