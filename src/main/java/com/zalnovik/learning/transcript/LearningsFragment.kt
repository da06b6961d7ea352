package com.zalnovik.learning.transcript

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.FilterTrainingStatus
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingIdList
import unnamed.BundleBuilder
import unnamed.LearningFilterViewModel
import unnamed.LearningsViewModel
import unnamed.RecommendationType
import unnamed.RefreshListener
import unnamed.Resource
import unnamed.LearningsShowMoreActionsHandler
import unnamed.TrainingDataHolder
import unnamed.TrainingViewModel

/**
 * The transcript, My learnings (bottom navigation navLearnings, destination learnings): the trainings on the user's
 * transcript of one status, sorted as chosen (LearningsViewModel's filter, kept with the stored list), with the saved
 * and downloads tiles and their counts. The status and the sorting open the learning options sheet
 * (showLearningFilters), whose choice comes back as the fragment result key_content_filter; a row's "more" opens the
 * more-actions sheet (LearningsShowMoreActionsHandler).
 */
class LearningsFragment : TrainingListFragment() {

    val viewModel: LearningsViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.navLearnings) },
        factoryProducer = { viewModelFactory }
    )

    /** The options sheet's state: the filter it shows and changes. */
    val filterViewModel: LearningFilterViewModel by navGraphViewModels(R.id.navLearnings) { viewModelFactory }

    /** The more-actions view model of navLearnings: a row's "more" puts its training and actions in it for the sheet. */
    val moreActionsViewModel = navGraphViewModels<TrainingViewModel>(R.id.navLearnings) { viewModelFactory }

    override val callerGraphId: Int = R.id.navLearnings

    override val recommendationType = RecommendationType.MY_LEARNINGS

    override fun trainingList(): LiveData<Resource<List<TrainingIdList?>?>> = viewModel.filterSummary

    override fun refreshedList(): LiveData<Resource<List<TrainingIdList?>?>> {
        viewModel.refreshTranscripts()
        return viewModel.filterSummary
    }

    /** The activity's view model, whose refresh trigger a pull fires (RefreshListener). */
    val sharedViewModelLazy = lazy { mainActivityViewModel }

    override fun moreActionsCallback(): (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit =
        LearningsShowMoreActionsHandler(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_learnings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindList(view)
        val statusTitle = view.findViewById<TextView>(R.id.filterStatusTitle)
        val sortingTitle = view.findViewById<TextView>(R.id.sortingFilterTitle)
        viewModel.filterState.observe(viewLifecycleOwner, Observer { filter ->
            statusTitle.text = getString(statusTitle(filter.trainingStatus))
            sortingTitle.text = LearningOptionsFragment.sortingOptions.firstOrNull {
                it.itemSortCriteria == filter.trainingSortCriteria && it.itemSortDirection == filter.trainingSortDirection
            }?.let { getString(it.itemStringResourceId) } ?: getString(R.string.res_sort_by)
        })
        // Shown again (back from a training or its course player): the list is read again, as a finished course leaves it.
        if (viewModel.filterSummary.value != null) viewModel.refreshTranscripts()
        observeList(viewModel.filterSummary)
        swipeRefresh.setOnRefreshListener(RefreshListener(this))

        val savedCount = view.findViewById<TextView>(R.id.savedCount)
        viewModel.savedLearnings.observe(viewLifecycleOwner, Observer { savedCount.text = it.toString() })
        val downloadsCount = view.findViewById<TextView>(R.id.downloadsCount)
        viewModel.offlineItemCount.observe(viewLifecycleOwner, Observer { downloadsCount.text = it.toString() })
        view.findViewById<View>(R.id.saveForLaterTile).setOnClickListener { findNavController().navigate(R.id.saveForLaterList) }
        view.findViewById<View>(R.id.downloadTile).setOnClickListener { findNavController().navigate(R.id.nav_downloads) }

        view.findViewById<View>(R.id.contentFilterAction).setOnClickListener {
            openOptions(0, getString(R.string.res_filter_by_status))
        }
        sortingTitle.setOnClickListener { openOptions(1, getString(R.string.res_sort_by)) }
        // The sheet's choice: the list shows the filter the sheet left in the options view model.
        requireActivity().supportFragmentManager.setFragmentResultListener("key_content_filter", viewLifecycleOwner) { _, _ ->
            filterViewModel.filterLiveData.value?.let { viewModel.filterState.value = it }
        }
    }

    override fun onTrainingsShown(list: TrainingIdList?, trainingData: List<TrainingDataHolder>) {
        view?.findViewById<TextView>(R.id.filterStatusCount)?.text = (list?.totalRecords ?: trainingData.size).toString()
    }

    /**
     * Opens the learning options sheet on the current filter: [filterType] 0 its status, 1 its sorting.
     */
    private fun openOptions(filterType: Int, title: String) {
        filterViewModel.filterLiveData.value = viewModel.filterState.value ?: LearningFilter()
        findNavController().navigate(
            R.id.showLearningFilters,
            BundleBuilder.createBundle(
                "CALLER_GRAPH_ID" to R.id.navLearnings,
                "requestType" to "key_content_filter",
                "filterType" to filterType,
                "title" to title
            )
        )
    }

    private fun statusTitle(status: FilterTrainingStatus): Int = when (status) {
        FilterTrainingStatus.ACTIVE -> R.string.active_contents
        FilterTrainingStatus.COMPLETED -> R.string.completed_contents
        FilterTrainingStatus.ARCHIVED -> R.string.archived_contents
        FilterTrainingStatus.REQUIRED -> R.string.required_contents
    }
}
