package com.zalnovik.learning.transcript.transcriptMetrics

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import unnamed.DueSoonBinding
import unnamed.DueSoonRefreshListener
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import unnamed.ShowMoreActionsFunction
import unnamed.TrainingViewModel
import androidx.fragment.app.viewModels
import com.zalnovik.learning.R
import com.zalnovik.learning.transcript.TrainingListFragment
import com.zalnovik.learning.models.TrainingIdList
import androidx.lifecycle.LiveData
import unnamed.BaseTrainingViewModel
import unnamed.DueSoonTrainingObserver
import unnamed.Resource
import unnamed.TrainingAdapter
import unnamed.RecommendationType
import unnamed.TrainingListViewModel

/**
 * The list the LMS home's transcript tile opens (destination in navHome): the user's trainings of
 * [RecommendationType.DUE_SOON].
 */
class DueSoonFragment : TrainingListFragment() {

    val viewModelLazy = viewModels<TrainingListViewModel> { viewModelFactory }

    val viewModel: TrainingListViewModel
        get() = viewModelLazy.value

    /** The list's view model as its observer (DueSoonTrainingObserver) reads it. */
    val trainingListViewModelLazy: Lazy<TrainingListViewModel>
        get() = viewModelLazy

    /** The rows' adapter, which the list's observer and its load callback hand the trainings to. */
    val dueSoonTrainingAdapter: TrainingAdapter
        get() = recyclerView.adapter as TrainingAdapter

    lateinit var binding: DueSoonBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindDueList(view, ::DueSoonBinding)
    }

    /** Pull to refresh: the due-soon list is read again from the LMS (DueSoonRefreshCoroutine). */
    override fun refreshListener(): SwipeRefreshLayout.OnRefreshListener = DueSoonRefreshListener(this)

    override val callerGraphId: Int = R.id.navHome

    /** The more-actions view model of navHome: a row's "more" puts its training and actions in it for the sheet. */
    val sharedViewModel = navGraphViewModels<TrainingViewModel>(R.id.navHome) { viewModelFactory }

    override fun moreActionsCallback(): (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit =
        ShowMoreActionsFunction(this)

    override val recommendationType = RecommendationType.DUE_SOON

    override fun refreshedList() = viewModel.trainingIdListRepository.fetch(viewModel.user, recommendationType)

    override fun trainingList() = viewModel.dueSoonTrainings

    /** The list shows through its own observer (DueSoonTrainingObserver): the first stored id list's trainings. */
    @Suppress("UNCHECKED_CAST")
    override fun observeList(list: LiveData<Resource<List<TrainingIdList?>?>>) =
        (list as LiveData<Resource<List<TrainingIdList>>?>).observe(viewLifecycleOwner, DueSoonTrainingObserver(this))

    override fun loadTrainings(list: TrainingIdList?, listener: BaseTrainingViewModel.OnTrainingDataAvailableListener) =
        viewModel.loadTrainings(list, listener)
}
