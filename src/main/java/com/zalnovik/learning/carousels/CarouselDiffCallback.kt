/*
 * Decides for the list differ how carousel rows compare: identity is the recommendation type,
 * contents are the training id list, and a changed row carries its new id list as a payload.
 */
package com.zalnovik.learning.carousels

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.carousels.CarouselModernRecyclerView.CarouselData

class CarouselDiffCallback : DiffUtil.ItemCallback<CarouselData>() {

    override fun areContentsTheSame(
            oldItem: CarouselData,
            newItem: CarouselData
    ): Boolean {
        // A missing old id list always counts as changed, even when the new one is missing too.
        val oldTrainingIds = oldItem.trainingIdList?.trainingIds ?: return false

        return oldTrainingIds == newItem.trainingIdList?.trainingIds
    }

    override fun areItemsTheSame(
            oldItem: CarouselData,
            newItem: CarouselData
    ): Boolean {
        return (oldItem.type) == newItem.type
    }

    override fun getChangePayload(oldItem: CarouselData, newItem: CarouselData): Any {

        return Bundle().apply {
            putParcelable("list_of_training_ids", newItem.trainingIdList)
        }
    }
}
