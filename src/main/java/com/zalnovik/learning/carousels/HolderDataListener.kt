/*
 * Delivers loaded trainings to the nested list of the row view held by a carousel view holder,
 * which payload-only rebinds use.
 */
package com.zalnovik.learning.carousels

import unnamed.TrainingDataHolder
import unnamed.TrainingDataLoader

class HolderDataListener(
        private val viewHolder: CarouselModernRecyclerView.CarouselViewHolder,
) : TrainingDataLoader.OnTrainingDataAvailableListener {
    override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
        viewHolder.binding.root.binding.recycler.submitTrainingsData(trainingData)
    }
}
