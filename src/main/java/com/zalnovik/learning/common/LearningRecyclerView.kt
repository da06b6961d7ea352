package com.zalnovik.learning.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.color.MaterialColors
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import unnamed.AppAnalytics
import unnamed.BundleBuilder
import unnamed.RecommendationType
import unnamed.TrainingAdapter
import unnamed.TrainingDataHolder
import unnamed.TrainingViewModel

/**
 * The shared list of training cards (home carousels, transcript lists, playlists, search). Its layout manager comes
 * from the layout; [setup] gives it its card adapter (TrainingAdapter: tiles in a horizontal list, rows in a vertical
 * one), [submitTrainingsData] gives the adapter the trainings to show; the list keeps them in [trainingsData].
 */
class LearningRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Told the position of items the adapter inserts.
     */
    interface OnItemAddedListener {
        fun onItemAdded(position: Int)
    }

    private var onItemAddedListener: OnItemAddedListener? = null

    private var emptyView: android.view.View? = null

    private var pagingScrollListener: OnScrollListener? = null

    private var pagingLayoutListener: android.view.View.OnLayoutChangeListener? = null

    private val insertObserver = object : AdapterDataObserver() {
        override fun onChanged() = showEmptyView()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onItemAddedListener?.onItemAdded(positionStart)
            showEmptyView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = showEmptyView()
    }

    /**
     * The view shown instead of the list while its adapter has no items.
     */
    fun setEmptyView(view: android.view.View) {
        emptyView = view
        showEmptyView()
    }

    private fun showEmptyView() {
        val empty = emptyView ?: return
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        empty.visibility = if (isEmpty) android.view.View.VISIBLE else android.view.View.GONE
        visibility = if (isEmpty) android.view.View.GONE else android.view.View.VISIBLE
    }

    /**
     * The trainings last given to the list, in list order.
     */
    var trainingsData: List<Training> = emptyList()
        private set

    fun setOnItemAddedListener(listener: OnItemAddedListener) {
        onItemAddedListener = listener
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(insertObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(insertObserver)
        showEmptyView()
    }

    /**
     * The direction of the list's layout manager (vertical without a linear one).
     */
    fun getOrientation(): Int = (layoutManager as? LinearLayoutManager)?.orientation ?: VERTICAL

    fun submitTrainingsData(trainingData: ArrayList<TrainingDataHolder>) {
        trainingsData = trainingData.mapNotNull { it.training as? Training }
        (adapter as? TrainingAdapter)?.submitTrainingData(trainingData, true)
    }

    companion object {

        /** Shows [trainingData] in [recyclerView] (CurriculumItemsTrainingDataCallback: a curriculum's items loaded). */
        fun setItems(recyclerView: LearningRecyclerView, trainingData: ArrayList<TrainingDataHolder>) =
            recyclerView.submitTrainingsData(trainingData)

        /**
         * Readies [recyclerView] for one list: the space between its cards (added once, the list may be set up again
         * when it is reused) and its card adapter, in the theme's primary / secondary colours. The cards hand
         * [callback] no curriculum metadata outside a curriculum: the callback the home gives (TrainingActionsHandler)
         * takes none, so it is handed on as the adapter's type. [onItemClicked] is told the training a row opens;
         * [pagingListener] follows the list's scrolling and its layouts (a paged list's next page: a list laid out anew
         * with the same rows in sight, as a search run again shows, tells no scroll).
         */
        fun setup(
            recyclerView: LearningRecyclerView,
            appAnalytics: AppAnalytics,
            parentLocation: String,
            spaceItemDecoration: ItemDecoration,
            callback: (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit,
            recommendationType: RecommendationType,
            onItemClicked: ((Training) -> Unit)? = null,
            pagingListener: OnScrollListener? = null
        ): TrainingAdapter {
            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(spaceItemDecoration)
            recyclerView.pagingScrollListener?.let(recyclerView::removeOnScrollListener)
            recyclerView.pagingLayoutListener?.let(recyclerView::removeOnLayoutChangeListener)
            recyclerView.pagingScrollListener = pagingListener?.also(recyclerView::addOnScrollListener)
            recyclerView.pagingLayoutListener = pagingListener?.let { listener -> android.view.View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> listener.onScrolled(recyclerView, 0, 0) }.also(recyclerView::addOnLayoutChangeListener) }
            @Suppress("UNCHECKED_CAST")
            val adapter = TrainingAdapter(
                appAnalytics,
                if (recyclerView.getOrientation() == HORIZONTAL) 0 else 1,
                parentLocation,
                null,
                MaterialColors.getColor(recyclerView, androidx.appcompat.R.attr.colorPrimary, Color.BLACK) to
                    MaterialColors.getColor(recyclerView, com.google.android.material.R.attr.colorSecondary, Color.BLACK),
                callback as (Training, List<TrainingAction>, CurriculumEventMetaData?, String?) -> Unit,
                recommendationType,
                onItemClicked
            )
            recyclerView.adapter = adapter
            return adapter
        }

        /**
         * A card's "more", as the home's cards have it (TrainingActionsHandler): the training and its actions go into
         * the more-actions view model of [fragment]'s back-stack entry [callerGraphId], then the sheet opens on it
         * (showMoreActions).
         */
        fun moreActionsCallback(
            fragment: Fragment,
            callerGraphId: Int,
            viewModelFactory: ViewModelProvider.Factory
        ): (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit =
            { training, actions, metaData, parentName ->
                val owner = fragment.findNavController().getBackStackEntry(callerGraphId)
                ViewModelProvider(owner, viewModelFactory)[TrainingViewModel::class.java].apply {
                    this.training = training
                    trainingActions = actions
                    curriculumEventMetaData = metaData
                    launchSource = parentName
                }
                fragment.findNavController().navigate(
                    R.id.showMoreActions,
                    BundleBuilder.createBundle("CALLER_GRAPH_ID" to callerGraphId, "title" to training.title),
                    null
                )
            }
    }
}
