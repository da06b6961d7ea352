/*
 * View model for a training detail screen, receiving the user, analytics, two training
 * repositories, a command factory and connectivity through injection. Screen state lives in
 * lateinit properties that the caller sets, and in LiveData values.
 */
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
import javax.inject.Inject

class TrainingDetailViewModel @Inject constructor(
    private val user: User,
    private val appAnalytics: AppAnalytics,
    private val trainingActionsRepository: ITrainingActionsRepository,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val commandFactory: TrainingCommandFactory,
    private val networkConnectivityLiveData: NetworkConnectivityLiveData
) : ViewModel() {

    /**
     * Each lateinit property must be set before its first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var training: Training
    lateinit var trainingAction: TrainingAction
    lateinit var metaData: CurriculumEventMetaData
    lateinit var selectedOption: String
    lateinit var metaLiveData: LiveData<TrainingMeta>
    /**
     * Private and mutable, so reason values can only be set from inside this class.
     */
    private val actionReasonLiveData = MutableLiveData<TrainingActionReason>()
    /**
     * Starts as an empty string, so an observer receives a non-null value as soon as it attaches.
     */
    val guidanceLiveData = MutableLiveData("")
}
