package com.zalnovik.learning.carousels

import com.zalnovik.learning.models.Training
import unnamed.TrainingDataLoader

/**
 * Sends loaded trainings to the carousel view captured during a full bind.
 */
class ViewDataListener(
        private val carouselView: CarouselModernView,
) :
        TrainingDataLoader.OnTrainingDataAvailableListener {
    override fun onTrainingsLoaded(trainingData: ArrayList<Training>) {
        carouselView.binding.recycler.submitTrainingsData(trainingData)
    }
}
