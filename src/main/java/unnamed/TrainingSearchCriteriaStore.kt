/*
 * Keeps training search criteria in ObjectBox, one record per key. save overwrites any record with
 * the same key by reusing its id, fetch returns LiveData that follows the first record for a key,
 * and get reads that record once.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.TrainingSearchCriteria_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

class TrainingSearchCriteriaStore @Inject constructor(private val boxStore: BoxStore) :
    SearchCriteriaStore {

    private val criteriaBox = boxStore.boxFor(TrainingSearchCriteria::class.java)
    /**
     * Built once and shared. save resets its key parameter on each call before using it; fetch builds
     * its own query for its key.
     */
    private val criteriaQuery = criteriaBox.query(TrainingSearchCriteria_.key.equal("")).build()

    override fun save(criteria: TrainingSearchCriteria) {
        criteriaQuery.setParameter(TrainingSearchCriteria_.key, criteria.key)
        // If several records share the key, the first one's id is reused; if none match, the id is
        // left as given.
        val criteriaList = criteriaQuery.find()
        if (criteriaList.isNotEmpty()) {
            criteria.id = criteriaList.first().id
        }
        criteriaBox.put(criteria)
    }

    override fun fetch(key: String): LiveData<TrainingSearchCriteria?> {
        // The LiveData emits again whenever the matching results change, and map reduces each
        // result to its first record or null.
        return ObjectBoxLiveData(criteriaBox.query(TrainingSearchCriteria_.key.equal(key)).build()).map { it.firstOrNull() }
    }

    override fun get(key: String): TrainingSearchCriteria? {
        // use closes this one-off query after findFirst returns.
        return criteriaBox.query(TrainingSearchCriteria_.key.equal(key)).build().use { it.findFirst() }
    }
}
