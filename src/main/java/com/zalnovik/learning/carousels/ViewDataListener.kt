/*
 * Delivers loaded trainings to the nested list of a given carousel row view, which full row binds
 * use.
 */
package com.zalnovik.learning.carousels

import unnamed.TrainingDataHolder
import unnamed.TrainingDataLoader

class ViewDataListener(
        private val carouselView: CarouselModernView,
) :
        TrainingDataLoader.OnTrainingDataAvailableListener {
    override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
        carouselView.binding.recycler.submitTrainingsData(trainingData)
    }
}
