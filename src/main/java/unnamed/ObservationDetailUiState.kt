package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.Observation

/**
 * This class represents data structure for UI State of ObservationView
 */
data class ObservationDetailUiState(
    val observation: Observation? = null, //Use this element of ui state to display detail of observationView
    val competencies: List<Competency>? = null,
    val isLoading: Boolean = false,
    val isPendingChanges: Boolean = false,
    val userMessage: Int? = null, //Used to represent any info, warning or error message
    val showESignDialog: Boolean = false, //Whether to show eSign dialog
)
