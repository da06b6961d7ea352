package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import com.zalnovik.learning.models.checkIns.CheckInsLocalization

/**
 * Both fields default to null, so an empty state needs no arguments.
 */
data class CheckInsUiState(
    val checkInsConfiguration: CheckInsConfigurationModel? = null,
    val checkInsLocalization: CheckInsLocalization? = null
)
