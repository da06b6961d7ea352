/*
 * Groups a training's LiveData sources (local object, actions, meta and offline info) with an
 * optional snapshot, a remote action resource and a header. The companion filters lists of these
 * holders.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.TrainingOfflineInformation

data class TrainingDataHolder(
    val localTraining: LiveData<LearningObject>,
    val localTrainingActions: LiveData<List<TrainingAction>>,
    val localTrainingMeta: LiveData<TrainingMeta>,
    val training: LearningObject?,
    val trainingActionLiveData: LiveData<Resource<List<TrainingAction>?>>?,
    val trainingOfflineInformation: LiveData<TrainingOfflineInformation>,
    val header: Any? = null
) {
    companion object TrainingFilter {
        fun filterByTranscript(trainingDataList: List<TrainingDataHolder>, isInUserTranscript: Boolean): ArrayList<TrainingDataHolder> {
            // Keeps only holders whose training safe-casts to Training and has isInUserTranscript
            // equal to the flag. Holders with a null or non-Training object are dropped for either
            // flag value. The result is a new ArrayList that keeps the input order.
            return trainingDataList.filter {
                val tr = it.training as? Training
                tr != null && tr.isInUserTranscript == isInUserTranscript
            }.toCollection(ArrayList())
        }
    }
}
