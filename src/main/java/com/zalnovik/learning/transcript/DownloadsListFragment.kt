package com.zalnovik.learning.transcript

import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import unnamed.BaseTrainingViewModel
import unnamed.OfflineTrainingViewModel
import unnamed.RecommendationType
import unnamed.Resource
import unnamed.DownloadsShowMoreActionsHandler
import unnamed.TrainingViewModel

/**
 * The LMS downloads (destination downloads_fragment_modern, the transcript's downloads tile): the trainings stored
 * for offline use on this device (their offline information, kept by the download workers), newest download last,
 * as rows that open their details and their more-actions sheet (DownloadsShowMoreActionsHandler, in the list's own graph
 * nav_downloads), loaded through [OfflineTrainingViewModel]. The list
 * follows the store.
 */
class DownloadsListFragment : TrainingListFragment() {

    lateinit var trainingOfflineInformationRepository: ITrainingOfflineInformationRepository

    val viewModel: OfflineTrainingViewModel by viewModels { viewModelFactory }

    override val callerGraphId: Int = R.id.nav_downloads

    /** The more-actions view model of nav_downloads: a row's "more" puts its training and actions in it for the sheet. */
    val moreActionsViewModel = navGraphViewModels<TrainingViewModel>(R.id.nav_downloads) { viewModelFactory }

    override fun moreActionsCallback(): (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit =
        DownloadsShowMoreActionsHandler(this)

    override val recommendationType = RecommendationType.DOWNLOADED

    override fun trainingList(): LiveData<Resource<List<TrainingIdList?>?>> {
        val user = mainActivityViewModel.user
        return trainingOfflineInformationRepository.fetchOfflineItems().map { items ->
            val keys = items.map { it.key }
            Resource.success(
                listOf<TrainingIdList?>(
                    TrainingIdList(
                        corpName = user.portalString, userId = user.id, type = recommendationType, trainingIds = keys,
                        totalRecords = keys.size
                    )
                )
            )
        }
    }

    override fun refreshedList() = trainingList()

    override fun loadTrainings(list: TrainingIdList?, listener: BaseTrainingViewModel.OnTrainingDataAvailableListener) =
        viewModel.loadTrainings(list, listener)
}
