package com.zalnovik.learning.transcript.transcriptMetrics

import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import unnamed.ShowMoreActionsHandler6
import unnamed.TrainingViewModel
import androidx.fragment.app.viewModels
import com.zalnovik.learning.R
import com.zalnovik.learning.transcript.TrainingListFragment
import com.zalnovik.learning.models.TrainingIdList
import unnamed.BaseTrainingViewModel
import unnamed.RecommendationType
import unnamed.TrainingListViewModel

/**
 * The list the LMS home's transcript tile opens (destination in navHome): the user's trainings of
 * [RecommendationType.NO_DUE_DATE].
 */
class NoDueFragment : TrainingListFragment() {

    val viewModel: TrainingListViewModel by viewModels { viewModelFactory }

    override val callerGraphId: Int = R.id.navHome

    /** The more-actions view model of navHome: a row's "more" puts its training and actions in it for the sheet. */
    val trainingViewModelLazy = navGraphViewModels<TrainingViewModel>(R.id.navHome) { viewModelFactory }

    override fun moreActionsCallback(): (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit =
        ShowMoreActionsHandler6(this)

    override val recommendationType = RecommendationType.NO_DUE_DATE

    override fun refreshedList() = viewModel.trainingIdListRepository.fetch(viewModel.user, recommendationType)

    override fun trainingList() = viewModel.noDueDateTrainings

    override fun loadTrainings(list: TrainingIdList?, listener: BaseTrainingViewModel.OnTrainingDataAvailableListener) =
        viewModel.loadTrainings(list, listener)
}
