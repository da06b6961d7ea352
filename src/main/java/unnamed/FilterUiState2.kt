package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.common.TrainingActionReason

/**
 * The reasons screen's graph-scoped state for its reason picker (showReasonSelection): the reasons offered and the
 * one picked.
 */
class FilterUiState2 : ViewModel() {

    var trainingActionReasons: List<TrainingActionReason> = emptyList()

    val reasonLiveData = MutableLiveData<TrainingActionReason>()
}
