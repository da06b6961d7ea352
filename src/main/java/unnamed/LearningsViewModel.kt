/*
 * Holds the state of a learnings screen. Each new value of the filter LiveData starts a filtered
 * training fetch, and the saved-for-later and offline counts are read from repositories. The init
 * block seeds the filter from the stored MY_LEARNINGS list, which starts the first fetch, and
 * setting the filter again fetches again. Callers set the download and sync flags.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import com.zalnovik.learning.models.FilterTrainingStatus
import com.zalnovik.learning.models.FilterTrainingType
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository

import javax.inject.Inject

class LearningsViewModel @Inject constructor(
    val trainingIdListRepository: ITrainingIdListRepository,
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    val user: User,
    val appAnalytics: AppAnalytics,
    val networkConnectivityLiveData: NetworkConnectivityLiveData

) : ViewModel() {

    /** The rows' trainings are loaded through MainActivity's view model (TrainingDataLoader), as the home's are. */
    private val currentUser: User get() = user

    val filterState = MutableLiveData<LearningFilter>()

    /** The transcript read again from the LMS (a pull): the current filter, set again, reads its list anew. */
    fun refreshTranscripts() {
        // Reassigning the same value still notifies observers, so the switchMap below calls
        // fetchFilteredTrainings again with the unchanged filter.
        filterState.value = filterState.value
    }

    val trainingListState = trainingIdListRepository.fetch(
        user = currentUser,
        recommendationType = RecommendationType.SAVED_FOR_LATER
    )


    val offlineItemCount: LiveData<Int> =
        trainingOfflineInformationRepository.fetchOfflineItemsCount()


    /**
     * Counts the ids in the first returned list; with no data or an empty list the count is 0.
     */
    val savedLearnings: LiveData<Int> = trainingListState.map { it.data?.firstOrNull()?.trainingIds?.size ?: 0 }

    /**
     * Each filter value replaces the previous source with a new fetch. When connectivity is still
     * unknown, the fetch is told the network is available.
     */
    val filterSummary: LiveData<Resource<List<TrainingIdList?>?>> =
        filterState.switchMap { filter ->
            trainingIdListRepository.fetchFilteredTrainings(
                currentUser.id, RecommendationType.MY_LEARNINGS, filter.trainingStatus, filter.trainingSortCriteria,
                filter.trainingSortDirection, filter.trainingType, networkConnectivityLiveData.value ?: true
            )
        }

    init {
        Timber.v("LearningsViewModel -> init called ")
        val trainingList =
            trainingIdListRepository.get(
                recommendationType = RecommendationType.MY_LEARNINGS,
                user = currentUser
            ).firstOrNull()
        // Null stored fields fall back to active status, create date, descending order and a
        // default type. With no stored list, a default LearningFilter is used.
        filterState.value = trainingList?.let {
            LearningFilter(
                trainingStatus = it.filterTrainingStatus ?: FilterTrainingStatus.ACTIVE,
                trainingSortCriteria = it.filterSortCriteria ?: FilterTrainingSortCriteria.CREATE_DATE,
                trainingSortDirection = it.filterSortDirection ?: FilterTrainingSortDirection.DESCENDING,
                trainingType = it.filterTrainingType ?: FilterTrainingType()
            )
        } ?: LearningFilter()
    }


    val isDownloading = MutableLiveData<Boolean>()

    val isSyncing = MutableLiveData<Boolean>()
}
