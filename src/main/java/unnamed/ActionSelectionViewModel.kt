package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.common.TrainingActionReason
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository

/**
 * The transcript action that asks for a reason (withdraw, request exemption): the training and action the
 * more-actions sheet hands over (FragmentSelectionHandler's case for MoreActionsFragment), the chosen reason
 * ([actionReasonLiveData]) and comment ([guidanceLiveData]) of the reasons screen, and the command factory that
 * submits them. Shared through the caller's graph, so the sheet fills it and the reasons screen reads it.
 */
class ActionSelectionViewModel(
    val user: User,
    val trainingActionsRepository: ITrainingActionsRepository,
    val trainingMetaRepository: ITrainingMetaRepository,
    val commandFactory: TrainingCommandFactory,
    val appAnalytics: AppAnalytics,
    val networkConnectivity: NetworkConnectivityLiveData,
) : ViewModel() {

    lateinit var training: Training

    lateinit var trainingAction: TrainingAction

    /** The curriculum event of the training, when it is one. */
    var metaData: CurriculumEventMetaData? = null

    /** The parent (curriculum) name the command reports. */
    var parentName: String = ""

    /** The comment typed on the reasons screen. */
    val guidanceLiveData = MutableLiveData<String>()

    /** The chosen reason: the first one offered until another is picked. */
    val actionReasonLiveData = MutableLiveData<TrainingActionReason>()

    /** The stored state of the training, which shows the submit in progress and its end. */
    var metaLiveData: LiveData<TrainingMeta>? = null

    fun setSelectedOption(name: String?) {
        parentName = name.orEmpty()
    }
}
