package unnamed

import androidx.lifecycle.map
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingIdList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the trainings of a training list (its keys, in list order) for a list of cards: each one stored, or read
 * from the LMS when it is not stored yet; a training that can't be had is left out. The listener gets them on the
 * main thread, also when the list is empty or null, each with the data its card observes (the stored training,
 * its actions, meta and offline information, as FetchLoTask gathers them).
 */
object TrainingDataLoader {

    fun loadTrainings(viewModel: MainActivityViewModel, trainingIdList: TrainingIdList?, listener: OnTrainingDataAvailableListener) {
        viewModel.coroutineUtils.createDefaultScope().launch {
            val trainings = ArrayList<Training>()
            for (key in trainingIdList?.trainingIds.orEmpty()) {
                (viewModel.trainingRepository.get(key) as? Training ?: viewModel.trainingRepository.fetchTraining(key))
                    ?.let {
                        trainings.add(it)
                        // Its actions are read from the LMS into the store too (FetchLoTask's live actions fetch):
                        // the card shows the stored ones (its action button and "more").
                        viewModel.trainingActionsRepository.fetchFirstAvailable(it)
                    }
            }
            withContext(Dispatchers.Main) {
                listener.onTrainingsLoaded(trainings.mapTo(ArrayList()) { training ->
                    TrainingDataHolder(
                        localTraining = viewModel.trainingRepository.fetch(training.key, false).map { it.data as LearningObject },
                        localTrainingActions = viewModel.trainingActionsRepository.fetchLocal(training.key),
                        localTrainingMeta = viewModel.trainingMetaRepository.fetchLocal(training.key),
                        training = training,
                        trainingActionLiveData = viewModel.trainingActionsRepository.fetch(training),
                        trainingOfflineInformation = viewModel.trainingOfflineInformationRepository.fetchLocal(training.key)
                    )
                })
            }
        }
    }

    interface OnTrainingDataAvailableListener {
        fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>)
    }
}
