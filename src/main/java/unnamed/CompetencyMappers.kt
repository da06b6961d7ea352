/*
 * Converts observation-checklist data between API and in-memory forms. An API competency list
 * becomes Competency objects, a CompetencyItem becomes an editable CompetencyItemMemory, and a
 * memory item can then be normalized. toMemory formats the item's date with the caller's pattern,
 * and normalizeObservationDate parses it back with a user pattern into yyyy/MM/dd. Both calls
 * therefore need the same pattern for the date to convert.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyAction
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.models.observationChecklist.CompetencyListApiModel
import com.zalnovik.learning.models.observationChecklist.RatingDisplayType
import com.zalnovik.learning.models.observationChecklist.RatingOption
import java.text.SimpleDateFormat
import java.util.Locale

/** Fills in a missing observation method ID and converts the observation date from the user's format to yyyy/MM/dd. */
fun CompetencyItemMemory.normalizeObservationDate(userDateFormat: String) {
    // An observation method ID of -1 or 0 counts as unset and is replaced by the item's
    // defaultValidationMethodId.
    if (observationMethodId == -1 || observationMethodId == 0) {
        observationMethodId = defaultValidationMethodId
    }

    // Reformat the date from the user's format to yyyy/MM/dd
    var formatted = observationDateFormatted
    // Text that does not parse with userDateFormat is kept unchanged instead of raising.
    try {
        val parsed = SimpleDateFormat(userDateFormat, Locale.getDefault()).parse(formatted)
        if (parsed != null) {
            // The output uses Locale.US, so the digits stay fixed whatever the device locale is,
            // while parsing uses the device's default locale.
            formatted = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(parsed)
        }
    } catch (e: Exception) {
        // keep original if any parse error occurs
    }
    observationDateFormatted = formatted
}

fun CompetencyItem.toMemory(
    ratingOption: RatingOption?,
    ratingDisplayType: RatingDisplayType?,
    dateFormat: String,
    defaultValidationMethodId: Int
): CompetencyItemMemory {
    val mem = CompetencyItemMemory(
        competencyItemId = competencyItemId,
        observationDateFormatted = DateUtils.formatDateWithPattern(dateFormat, observationDate),
        validationId = validationId,
        ratingOption = ratingOption,
        ratingDisplayType = ratingDisplayType,
        target = target,
        defaultValidationMethodId = defaultValidationMethodId
    )
    // These fields are set after construction rather than passed in, and changed=false marks the
    // fresh copy as not yet edited.
    mem.observationMethodId = observationTypeId
    mem.validated = validated
    mem.ratingValue = ratingValue
    mem.changed = false
    return mem
}

fun CompetencyListApiModel.toCompetencies(): ArrayList<Competency>? {
    // Returns null when data is empty or the first entry's items is null. Only the first Data
    // entry is read, and any later entries are ignored.
    val first: CompetencyListApiModel.Data = data.getOrNull(0) ?: return null
    // CompetencyAction.valueOf throws IllegalArgumentException for any action string that does not
    // exactly match an enum constant name.
    return first.items?.map { item ->
        Competency(
            completedCompetencyItems = item.competencyApiModel.completedCompetencyItems,
            competencyId = item.competencyApiModel.id,
            percentComplete = item.competencyApiModel.percentComplete,
            title = item.competencyApiModel.title,
            totalCompetencyItems = item.competencyApiModel.totalCompetencyItems,
            competencyActions = item.actions.map { CompetencyAction.valueOf(it) }.toCollection(ArrayList())
        )
    }?.toCollection(ArrayList())
}
