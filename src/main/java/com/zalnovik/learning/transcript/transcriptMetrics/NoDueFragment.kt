package com.zalnovik.learning.transcript.transcriptMetrics

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import unnamed.DueSoonBinding
import unnamed.LearningListBinding
import unnamed.NoDueRefreshCoroutine
import unnamed.NoDueViewModelFactoryProvider
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import unnamed.NoDueShowMoreActionsHandler
import unnamed.TrainingViewModel
import androidx.fragment.app.viewModels
import com.zalnovik.learning.R
import com.zalnovik.learning.transcript.TrainingListFragment
import com.zalnovik.learning.models.TrainingIdList
import androidx.lifecycle.LiveData
import unnamed.BaseTrainingViewModel
import unnamed.NoDueObserver
import unnamed.Resource
import unnamed.TrainingAdapter
import unnamed.RecommendationType
import unnamed.TrainingListViewModel

/**
 * The list the LMS home's transcript tile opens (destination in navHome): the user's trainings of
 * [RecommendationType.NO_DUE_DATE].
 */
class NoDueFragment : TrainingListFragment() {

    val trainingListViewModelLazy = viewModels<TrainingListViewModel> { NoDueViewModelFactoryProvider(this)() as ViewModelProvider.Factory }

    val viewModel: TrainingListViewModel
        get() = trainingListViewModelLazy.value

    /** The rows' adapter, which the list's observer and its load callback hand the trainings to. */
    val noDueTrainingAdapter: TrainingAdapter
        get() = recyclerView.adapter as TrainingAdapter

    /**
     * The list's views (its own binding of another version, NoDueItemsBinding, also binds an empty-state view this
     * layout lacks; the due-soon list's binds the same five views).
     */
    lateinit var binding: LearningListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindDueList(view, ::DueSoonBinding)
    }

    /** Pull to refresh: the no-due-date list is read again from the LMS (NoDueRefreshCoroutine). */
    override fun refreshListener() = SwipeRefreshLayout.OnRefreshListener {
        viewLifecycleOwner.lifecycleScope.launch { NoDueRefreshCoroutine(this@NoDueFragment).run() }
    }

    override val callerGraphId: Int = R.id.navHome

    /** The more-actions view model of navHome: a row's "more" puts its training and actions in it for the sheet. */
    val trainingViewModelLazy = navGraphViewModels<TrainingViewModel>(R.id.navHome) { viewModelFactory }

    override fun moreActionsCallback(): (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit =
        NoDueShowMoreActionsHandler(this)

    override val recommendationType = RecommendationType.NO_DUE_DATE

    override fun refreshedList() = viewModel.trainingIdListRepository.fetch(viewModel.user, recommendationType)

    override fun trainingList() = viewModel.noDueDateTrainings

    /** The list shows through its own observer (NoDueObserver): the first stored id list's trainings. */
    @Suppress("UNCHECKED_CAST")
    override fun observeList(list: LiveData<Resource<List<TrainingIdList?>?>>) =
        (list as LiveData<Resource<List<TrainingIdList>>?>).observe(viewLifecycleOwner, NoDueObserver(this))

    override fun loadTrainings(list: TrainingIdList?, listener: BaseTrainingViewModel.OnTrainingDataAvailableListener) =
        viewModel.loadTrainings(list, listener)
}
