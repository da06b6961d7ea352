package com.zalnovik.learning.curriculum.modernUI

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import unnamed.AmplitudeEventTracker.ScreenName
import unnamed.CurriculumObserver
import unnamed.CurriculumItemsRefreshListener
import unnamed.FragmentCurriculumItemsModernBinding
import unnamed.TrainingAdapter
import unnamed.RecommendationType
import unnamed.ShowMoreActionsCallback
import unnamed.SpaceItemDecoration
import unnamed.TrainingCurriculumViewModel
import unnamed.TrainingViewModel

/**
 * A curriculum's items, inside its details or opened alone (navigateToCurriculumItemsModernFragment): one
 * training row each, in the curriculum's order, from the curriculum repository (stored, then as the LMS answers), their
 * trainings loaded by the view model (CurriculumObserver); a row's tap opens the training's details graph, its "more"
 * the more-actions sheet (ShowMoreActionsCallback); a pull reads the items again (CurriculumItemsRefreshListener).
 */
class CurriculumItemsModernFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentCurriculumItemsModernBinding

    val recyclerView: LearningRecyclerView get() = binding.recyclerView

    /** The items' adapter (LearningRecyclerView.setup gives the list its TrainingAdapter). */
    val curriculumItemsAdapter: TrainingAdapter get() = recyclerView.adapter as TrainingAdapter

    /** The curriculum's view model: its parent's (the details) when it has one, else its own. */
    val viewModel: TrainingCurriculumViewModel by lazy {
        ViewModelProvider(parentFragment ?: this, viewModelFactory)[TrainingCurriculumViewModel::class.java]
    }

    /** The graph the more-actions sheet goes back to. */
    val callerGraphIdLazy: Lazy<Any> = lazy { arguments?.getInt("graphId", 0)?.takeIf { it != 0 } ?: R.id.graphCurriculumDetailsBaseModern }

    /** The more-actions sheet's view model, scoped to the curriculum's graph. */
    val trainingViewModelLazy: Lazy<ViewModel> by lazy {
        navGraphViewModels<TrainingViewModel>(R.id.graphCurriculumDetailsBaseModern) { viewModelFactory }
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_curriculum_items_modern, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCurriculumItemsModernBinding.bind(view)
        val curriculumEvent = arguments?.getParcelable<CurriculumEventMetaData>("curriculumMetadata")
            ?: CurriculumEventMetaData(rootCurriculumId = requireArguments().getString("trainingLoId"), isDataForCurriculum = true)
        if (viewModel.curriculumEvents.value == null) viewModel.curriculumEvents.value = curriculumEvent

        @Suppress("UNCHECKED_CAST")
        LearningRecyclerView.setup(
            recyclerView = recyclerView,
            appAnalytics = viewModel.appAnalytics,
            parentLocation = ScreenName.CURRICULUM.value,
            spaceItemDecoration = SpaceItemDecoration(resources.getDimension(R.dimen.list_padding_12).toInt()),
            callback = ShowMoreActionsCallback(this) as (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit,
            recommendationType = RecommendationType.CURRICULUM
        )
        val curriculumObserver = CurriculumObserver(this)
        viewModel.curriculumItems.observe(viewLifecycleOwner) { curriculumObserver(it) }
        binding.swipeRefreshLayout?.setOnRefreshListener(CurriculumItemsRefreshListener(this))
    }

    /** The items have loaded: the pull's spinner stops. */
    fun onCurriculumLoaded() {
        binding.swipeRefreshLayout?.isRefreshing = false
    }
}
