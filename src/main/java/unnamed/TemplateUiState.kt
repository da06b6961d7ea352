package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import java.util.ArrayList

/**
 * UI state for check-in templates that defaults to an empty list, though null is also allowed.
 */
data class TemplateUiState(
    val templates: List<CheckInsTemplateModel>? = ArrayList()
)
