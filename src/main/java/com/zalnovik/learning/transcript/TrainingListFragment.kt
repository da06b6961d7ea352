package com.zalnovik.learning.transcript

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingIdList
import unnamed.BaseTrainingViewModel
import unnamed.RecommendationType
import unnamed.Resource
import unnamed.ResultStatus
import unnamed.SpaceItemDecoration
import unnamed.TrainingDataHolder
import unnamed.TrainingAdapter
import unnamed.TrainingDataLoader
import unnamed.MainActivityViewModel

/**
 * A list of the user's trainings that the LMS keeps as one training list (the transcript's past-due, due-soon,
 * no-due-date and saved lists): its rows (LearningRecyclerView), each opening its details, its "more" the more-actions
 * sheet of [callerGraphId]; pull to refresh reads the list again. [trainingList] is the stored list, refreshed from
 * the LMS.
 */
abstract class TrainingListFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The graph the list's destination belongs to: the more-actions sheet shares its view model through it. */
    abstract val callerGraphId: Int

    abstract val recommendationType: RecommendationType

    /** The list's trainings (the first stored list of [recommendationType]). */
    abstract fun trainingList(): LiveData<Resource<List<TrainingIdList?>?>>

    /** The activity's view model: the rows' trainings are loaded through it (TrainingDataLoader). */
    val mainActivityViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java]
    }

    private val actionsFetch = Observer<Any?> {}

    lateinit var recyclerView: LearningRecyclerView
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var emptyText: TextView

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_training_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindList(view)
        observeList(trainingList())
        swipeRefresh.setOnRefreshListener(refreshListener())
    }

    /** Pull to refresh: reads the list again ([refreshedList]) unless the list refreshes in its own way. */
    open fun refreshListener(): SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { observeList(refreshedList()) }

    /**
     * The due lists' pull refreshes the stored list of [recommendationType] from the LMS and then fires the activity's
     * refreshTrigger (their refresh coroutines): each time it fires, the list shows the stored list again.
     */
    /**
     * A due list's own binding of the list's views (the first commit's DueSoonBinding / PastDueBinding, made by [bind]);
     * from then on the list shows the stored list again each time the refresh trigger fires.
     */
    fun <B> bindDueList(
        view: View,
        bind: (DataBindingComponent?, View, ProgressBar, Guideline, Guideline, SwipeRefreshLayout, LearningRecyclerView) -> B,
    ): B = bind(
        null, view, view.findViewById(R.id.indeterminateProgressBar), view.findViewById(R.id.guidelineLeft),
        view.findViewById(R.id.guidelineRight), swipeRefresh, recyclerView
    ).also {
        showStoredListOnRefreshTrigger()
        // Shown again (back from a training or its course player): the list is read again, as a finished course leaves it.
        if (trainingList().value?.status == ResultStatus.SUCCESS) refreshListener().onRefresh()
    }

    fun showStoredListOnRefreshTrigger() {
        var first = true
        mainActivityViewModel.refreshTrigger.observe(viewLifecycleOwner, Observer {
            if (!first) showTrainings(
                mainActivityViewModel.trainingIdListRepository.get(recommendationType, mainActivityViewModel.user).firstOrNull(), true
            )
            first = false
        })
    }

    /** The list read again from the LMS (pull to refresh). */
    abstract fun refreshedList(): LiveData<Resource<List<TrainingIdList?>?>>

    fun bindList(view: View) {
        recyclerView = view.findViewById(R.id.learningsRecyclerView)
        swipeRefresh = view.findViewById(R.id.learningsSwipeRefreshView)
        emptyText = view.findViewById(R.id.emptyText)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        LearningRecyclerView.setup(
            recyclerView, mainActivityViewModel.appAnalytics, recommendationType.name,
            SpaceItemDecoration(resources.getDimension(R.dimen.list_padding).toInt()),
            // The rows hand no curriculum metadata outside a curriculum (null), as the adapter's own type says.
            @Suppress("UNCHECKED_CAST") (moreActionsCallback() as (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit),
            recommendationType
        ).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onRowsChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onRowsChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onRowsChanged()
        })
    }

    /**
     * The rows changed, however the trainings reached the adapter (the lists' own observers hand them to it
     * themselves): each row's live actions fetch (BaseTrainingViewModel's FetchLoTask) runs while the list shows, storing
     * the actions the row and its more-actions sheet read; rows hide the empty text.
     */
    private fun onRowsChanged() {
        if (view == null) return
        val adapter = recyclerView.adapter as? TrainingAdapter ?: return
        adapter.currentList.forEach { it.trainingActionLiveData?.observe(viewLifecycleOwner, actionsFetch) }
        if (adapter.itemCount > 0) emptyText.visibility = View.GONE
    }

    /**
     * Shows the list's trainings each time the list changes (stored first, then as the LMS answers).
     */
    open fun observeList(list: LiveData<Resource<List<TrainingIdList?>?>>) {
        list.observe(viewLifecycleOwner, Observer { resource ->
            showTrainings(resource?.data?.firstOrNull(), resource?.status != ResultStatus.LOADING)
        })
    }

    /**
     * Loads the trainings of [list] into the rows; once [final], an empty list shows the empty text.
     */
    fun showTrainings(list: TrainingIdList?, final: Boolean) {
        loadTrainings(list, object : BaseTrainingViewModel.OnTrainingDataAvailableListener {
            override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
                if (view == null) return
                // Each row's live actions fetch (BaseTrainingViewModel's FetchLoTask) runs while the list shows: it
                // stores the actions the row and its more-actions sheet read.
                trainingData.forEach { it.trainingActionLiveData?.observe(viewLifecycleOwner, actionsFetch) }
                recyclerView.submitTrainingsData(trainingData)
                if (final && trainingData.isEmpty()) showEmptyState() else emptyText.visibility = View.GONE
                if (final) swipeRefresh.isRefreshing = false
                onTrainingsShown(list, trainingData)
            }
        })
    }

    /** Shows the list's empty text (an empty list once loaded; the lists' load callbacks, as TrainingListCallback). */
    fun showEmptyState() {
        emptyText.visibility = View.VISIBLE
    }

    /**
     * Loads the trainings of [list] and hands them to [listener] on the main thread: through the activity's view model
     * (TrainingDataLoader, as the LMS home's cards) unless the list has a training view model of its own, whose
     * [BaseTrainingViewModel.loadTrainings] loads them.
     */
    open fun loadTrainings(list: TrainingIdList?, listener: BaseTrainingViewModel.OnTrainingDataAvailableListener) {
        TrainingDataLoader.loadTrainings(mainActivityViewModel, list, object : TrainingDataLoader.OnTrainingDataAvailableListener {
            override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) = listener.onTrainingsLoaded(trainingData)
        })
    }

    /** The rows now show [trainingData] of [list]. */
    open fun onTrainingsShown(list: TrainingIdList?, trainingData: List<TrainingDataHolder>) {}

    /**
     * A row's "more": the training and its actions go into the caller graph's more-actions view model, then the sheet
     * opens (showMoreActions), as the home's cards do (TrainingActionsHandler).
     */
    open fun moreActionsCallback(): (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit =
        LearningRecyclerView.moreActionsCallback(this, callerGraphId, viewModelFactory)
}
