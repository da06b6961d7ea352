package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ILearningObjectRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository

import javax.inject.Inject

class LearningsViewModel @Inject constructor(
    learningObjectRepository: ILearningObjectRepository,
    val trainingIdListRepository: ITrainingIdListRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    appExecutors: AppExecutors,
    val user: User,
    val appAnalytics: AppAnalytics,
    val networkConnectivityLiveData: NetworkConnectivityLiveData

) :
    TrainingDataLoader(
        learningObjectRepository, trainingActionsRepository, trainingMetaRepository,
        trainingOfflineInformationRepository, appExecutors, user
    ) {

    val filterState = MutableLiveData2<LearningFilter>()

    /**
     * This list is SAVED_FOR_LATER, while the stored filter is read from the MY_LEARNINGS list in
     * init.
     */
    val trainingListState = trainingIdListRepository.fetch(
        user = currentUser,
        recommendationType = RecommendationType.SAVED_FOR_LATER
    )


    val offlineItemCount: BaseLiveData<Int> =
        trainingOfflineInformationRepository.fetchOfflineItemsCount()


    val savedLearnings: LiveData2 = trainingListState.mapLive(TrainingCountMapper(0))

    val filterSummary: LiveData2 =
        filterState.switchMapLive(MultiActionFunction(this, 2))

    /**
     * Property initialisers above run first, so filterSummary is already wired when filterState
     * gets its first value.
     */
    init {
        Timber.v("LearningsViewModel -> init called ")
        // Only the first stored MY_LEARNINGS list supplies the saved filter settings.
        val trainingList =
            trainingIdListRepository.get(
                recommendationType = RecommendationType.MY_LEARNINGS,
                user = currentUser
            ).firstOrNull()
        // With nothing stored, a default LearningFilter is used, so filterState always holds a
        // value after construction.
        filterState.value = trainingList?.let {
            LearningFilter(
                trainingStatusFilter = it.filterTrainingStatus,
                sortCriteria = it.filterSortCriteria,
                sortDirection = it.filterSortDirection,
                trainingTypeFilter = it.filterTrainingType
            )
        } ?: LearningFilter()
    }


    val isDownloading = MutableLiveData2<Boolean>()

    val isSyncing = MutableLiveData2<Boolean>()
}
