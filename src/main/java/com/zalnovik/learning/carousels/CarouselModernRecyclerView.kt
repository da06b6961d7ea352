/*
 * Shows a vertical list of carousel rows, each a CarouselModernView with its own nested training
 * list. setup must run first, because it installs the CarouselAdapter; until then setCarousels
 * does nothing, since the adapter lookup yields null. setCarousels drops rows with no training ids
 * and hands the rest to an AsyncListDiffer, which matches rows by type through
 * CarouselDiffCallback. A full bind configures the row view and starts a training load. A payload
 * bind only reloads trainings into the existing row.
 */
package com.zalnovik.learning.carousels

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingIdList
import unnamed.CarouselRowModernBinding
import unnamed.RecommendationType
import unnamed.TrainingDataLoader
import unnamed.MainActivityViewModel

class CarouselModernRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * One carousel row. The type is the diff key, and a null or blank title makes the row view
     * build a localized title from the type.
     */
    data class CarouselData(
            val type: RecommendationType,
            var trainingIdList: TrainingIdList?,
            val title: String?,
    )

    init {
        // Rows stack vertically, and clipping is off so children may draw outside the bounds and
        // padding.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        clipChildren = false
        clipToPadding = false
    }

    private fun getCarouselAdapter(): CarouselAdapter? {
        return adapter as? CarouselAdapter
    }

    fun setup(
            homeFragmentViewModel: MainActivityViewModel,
            parentName: String,
            callback: (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit,
    ) {
        adapter = CarouselAdapter(homeFragmentViewModel, parentName, callback)
    }

    /**
     * Rows whose id list is null or empty are removed, so three rows with 4, 0 and null ids submit
     * one row. Each kept row is rebuilt around a copy of its id list, so later replacing the
     * caller's trainingIdList var does not alter what the differ holds.
     */
    fun setCarousels(carouselsList: ArrayList<CarouselData>) {
        getCarouselAdapter()?.differ?.submitList(carouselsList.mapNotNull { carouselData ->
            if (
                    carouselData.trainingIdList?.trainingIds.isNullOrEmpty()
            ) {
                return@mapNotNull null
            }
            return@mapNotNull CarouselData(
                    carouselData.type,
                    carouselData.trainingIdList?.copy(
                            trainingIds = carouselData.trainingIdList?.trainingIds
                            ?: listOf()
                    ),
                    carouselData.title
            )
        })
    }

    inner class CarouselAdapter(
            private val homeFragmentViewModel: MainActivityViewModel,
            private val parentName: String,
            private val callback: (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Shared by the nested lists of every row except CONTINUE_LEARNING and
         * PLAYLIST_RECOMMENDED rows, which CarouselModernView leaves on their own pool.
         */
        private val viewPool = RecycledViewPool()
        /**
         * submitList diffs off the main thread and then notifies this adapter, so binding and
         * counting read currentList rather than the submitted list.
         */
        val differ = AsyncListDiffer(this, CarouselDiffCallback())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = CarouselRowModernBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.isSaveEnabled = true

            return CarouselViewHolder(
                    homeFragmentViewModel,
                    binding,
                    viewPool,
                    parentName,
                    callback,
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // Only CarouselViewHolder instances are created, so this cast holds.
            holder as CarouselViewHolder
            val carouselData = differ.currentList[position]

            val binding = holder.binding
            val carouselView = binding.root
            carouselView.setup(
                    holder.homeFragmentViewModel.appAnalytics,
                    carouselData.type,
                    holder.viewPool,
                    carouselData.title,
                    holder.parentName,
                    holder.homeFragmentViewModel.languageUtil,
                    holder.callback,
            )

            // restore the saved scroll state of the nested list
            holder.homeFragmentViewModel.layoutStates[position]?.let { parcelable ->
                (binding.carousel.binding.recycler.layoutManager)?.onRestoreInstanceState(parcelable)
            }

            // Loads this row's trainings, and ViewDataListener pushes the result into the row view
            // captured at bind time.
            TrainingDataLoader.loadTrainings(holder.homeFragmentViewModel, carouselData.trainingIdList, ViewDataListener(carouselView))
        }

        /**
         * Payloads come from CarouselDiffCallback.getChangePayload and only the latest one is read.
         * A payload with an id list reloads just the trainings and skips the title and the nested
         * list setup. Anything else falls back to a full bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            holder as CarouselViewHolder

            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                val item = payloads.lastOrNull()
                // The payload is taken to be the Bundle built by getChangePayload.
                val data = item as Bundle
                if (data.containsKey("list_of_training_ids") && data.get("list_of_training_ids") != null) {
                    val list: TrainingIdList = data.get("list_of_training_ids") as TrainingIdList
                    // Results go through the holder to its current row view, and the title and the
                    // nested list setup are left as they are.
                    TrainingDataLoader.loadTrainings(homeFragmentViewModel, list, HolderDataListener(holder))
                } else {
                    onBindViewHolder(holder, position)
                }
            }
        }


        override fun getItemCount(): Int {
            // The row count changes only after the differ publishes a result.
            return differ.currentList.size
        }
    }

    /**
     * Carries the adapter's setup values so that each bind can pass them to the row view, which is
     * the binding root.
     */
    inner class CarouselViewHolder(
            val homeFragmentViewModel: MainActivityViewModel,
            val binding: CarouselRowModernBinding,
            val viewPool: RecycledViewPool,
            val parentName: String,
            val callback: (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)
}
