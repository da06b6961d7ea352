package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.TrainingSearchCriteria

/**
 * The catalog search's stored criteria by key (TrainingSearchCriteriaStore keeps them in ObjectBox).
 */
interface SearchCriteriaStore {
    fun save(criteria: TrainingSearchCriteria)

    fun fetch(key: String): LiveData<TrainingSearchCriteria?>

    fun get(key: String): TrainingSearchCriteria?
}
