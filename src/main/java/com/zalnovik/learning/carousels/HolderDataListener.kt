package com.zalnovik.learning.carousels

import com.zalnovik.learning.models.Training
import unnamed.TrainingDataLoader

/**
 * Sends loaded trainings to whatever view the holder shows when loading finishes.
 */
class HolderDataListener(
        private val viewHolder: CarouselModernRecyclerView.CarouselViewHolder,
) : TrainingDataLoader.OnTrainingDataAvailableListener {
    override fun onTrainingsLoaded(trainingData: ArrayList<Training>) {
        viewHolder.binding.root.binding.recycler.submitTrainingsData(trainingData)
    }
}
