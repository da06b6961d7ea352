/*
 * Holds state for a training search screen. Each new criteria value is passed through switchMap to
 * TrainingSearchFunction, which receives this view model, and the result is exposed as
 * searchResults. The loading flag and result count are separate LiveData fields.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingSearchRepository
import javax.inject.Inject

class TrainingCriteriaSearchViewModel @Inject constructor(
    val trainingSearchRepository: ITrainingSearchRepository,
    val currentUser: User
) : ViewModel() {

    var hasLoaded = false

    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val resultCount: MutableLiveData<Int> = MutableLiveData<Int>()

    val criteria: MutableLiveData<TrainingSearchCriteria> = MutableLiveData<TrainingSearchCriteria>()

    /**
     * switchMap computes only while searchResults is observed, and it drops the previous source
     * each time criteria changes.
     */
    val searchResults = criteria.switchMap(TrainingSearchFunction(this))

}
