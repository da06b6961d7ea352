package unnamed

import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingIdList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the trainings of a training list (its keys, in list order) for a list of cards: each one stored, or read
 * from the LMS when it is not stored yet; a training that can't be had is left out. The listener gets them on the
 * main thread, also when the list is empty or null.
 */
object TrainingDataLoader {

    fun loadTrainings(viewModel: TrainingViewModel4, trainingIdList: TrainingIdList?, listener: OnTrainingDataAvailableListener) {
        viewModel.coroutineUtils.createDefaultScope().launch {
            val trainings = ArrayList<Training>()
            for (key in trainingIdList?.trainingIds.orEmpty()) {
                (viewModel.trainingRepository.get(key) as? Training ?: viewModel.trainingRepository.fetchTraining(key))
                    ?.let { trainings.add(it) }
            }
            withContext(Dispatchers.Main) { listener.onTrainingsLoaded(trainings) }
        }
    }

    interface OnTrainingDataAvailableListener {
        fun onTrainingsLoaded(trainingData: ArrayList<Training>)
    }
}
