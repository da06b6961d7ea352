package com.zalnovik.learning.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import unnamed.AppAnalytics
import unnamed.RecommendationType

/**
 * The shared list of training cards (home carousels, transcript lists, playlists, search). Its layout manager comes
 * from the layout; [setup] readies it for one list, [submitTrainingsData] gives it the trainings to show.
 * The card adapter (TrainingAdapter, built by setup from its arguments) is not in the build yet: the list keeps the
 * trainings it was given in [trainingsData].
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

    private val insertObserver = object : AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onItemAddedListener?.onItemAdded(positionStart)
        }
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
    }

    /**
     * The direction of the list's layout manager (vertical without a linear one).
     */
    fun getOrientation(): Int = (layoutManager as? LinearLayoutManager)?.orientation ?: VERTICAL

    fun submitTrainingsData(trainingData: ArrayList<Training>) {
        trainingsData = ArrayList(trainingData)
    }

    companion object {

        /**
         * Readies [recyclerView] for one list: the space between its cards (added once, the list may be set up again
         * when it is reused). [appAnalytics], [parentLocation], [callback] and [recommendationType] are the card
         * adapter's (TrainingAdapter, not in the build yet).
         */
        @Suppress("UNUSED_PARAMETER")
        fun setup(
            recyclerView: LearningRecyclerView,
            appAnalytics: AppAnalytics,
            parentLocation: String,
            spaceItemDecoration: ItemDecoration,
            callback: (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit,
            recommendationType: RecommendationType
        ) {
            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(spaceItemDecoration)
        }
    }
}
