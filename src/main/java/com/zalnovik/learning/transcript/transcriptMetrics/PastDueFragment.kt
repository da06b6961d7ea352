/*
 * Shows the user's past-due trainings as a training list on the navHome graph. One fragment-scoped
 * TrainingListViewModel backs it: its pastDueTrainings is the list shown, its repository fetches
 * the user's PAST_DUE_DATE id list on refresh, and it loads each id list's trainings. Pull to
 * refresh runs PastDueRefreshAction in the view's lifecycle scope.
 */
package com.zalnovik.learning.transcript.transcriptMetrics

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import unnamed.FragmentViewModelProvider
import unnamed.PastDueBinding
import unnamed.PastDueRefreshAction
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import unnamed.ShowMoreActionsHandler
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
 * [RecommendationType.PAST_DUE_DATE].
 */
class PastDueFragment : TrainingListFragment() {

    /**
     * Created on first read and kept for this fragment's lifetime; the provider's result is cast
     * to a factory, so any other type throws ClassCastException at that first read.
     */
    val viewModelLazy = viewModels<TrainingListViewModel> { FragmentViewModelProvider(this, 1).invoke() as ViewModelProvider.Factory }

    val viewModel: TrainingListViewModel
        get() = viewModelLazy.value

    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var binding: PastDueBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindDueList(view, ::PastDueBinding)
    }

    /** Pull to refresh: the past-due list is read again from the LMS (PastDueRefreshAction). */
    override fun refreshListener() = SwipeRefreshLayout.OnRefreshListener {
        // Launched in the view's scope, so a refresh still running when the view is destroyed is
        // cancelled.
        viewLifecycleOwner.lifecycleScope.launch { PastDueRefreshAction(this@PastDueFragment).refresh() }
    }

    override val callerGraphId: Int = R.id.navHome

    /** The more-actions view model of navHome: a row's "more" puts its training and actions in it for the sheet. */
    val moreActionsViewModel = navGraphViewModels<TrainingViewModel>(R.id.navHome) { viewModelFactory }

    override fun moreActionsCallback(): (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit =
        ShowMoreActionsHandler(this)

    override val recommendationType = RecommendationType.PAST_DUE_DATE

    /**
     * Fetches for the view model's user with recommendationType, so this list's refresh asks only
     * for past-due ids.
     */
    override fun refreshedList() = viewModel.trainingIdListRepository.fetch(viewModel.user, recommendationType)

    override fun trainingList() = viewModel.pastDueTrainings

    override fun loadTrainings(list: TrainingIdList?, listener: BaseTrainingViewModel.OnTrainingDataAvailableListener) =
        viewModel.loadTrainings(list, listener)
}
