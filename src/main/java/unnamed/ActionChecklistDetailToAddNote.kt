/*
 * Navigation direction to the add-note destination that carries an observation id and a
 * my-checklist flag. getArguments packs those two values into a Bundle together with fixed
 * competency values (false, 0 and an empty title), and hashCode and toString report the same fixed
 * values.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

data class ActionChecklistDetailToAddNote(val observationObId:Long, val isFromMyChecklist:Boolean): NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("observationObId", observationObId)
        // The competency keys are always written, with constant values, so the Bundle holds all
        // five keys whatever the constructor input.
        val isFromCompetencyLevel = false
        result.putBoolean("isFromCompetencyLevel", isFromCompetencyLevel)
        val competencyId = 0
        result.putInt("competencyId", competencyId)
        val competencyTitle = ""
        result.putString("competencyTitle", competencyTitle)
        result.putBoolean("isFromMyChecklist", isFromMyChecklist)
        return result
    }

    override val actionId = R.id.action_checklistDetail_to_addNote

    // Hash also covers the fixed competency argument values
    override fun hashCode(): Int {
        // This uses the multiply-by-31 pattern; the constant terms shift the result but never tell
        // two instances apart.
        var result = observationObId.hashCode()
        result = result * 31 + isFromMyChecklist.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + 0.hashCode()
        return result * 31 + "".hashCode()
    }

    override fun toString(): String =
        "ActionChecklistDetailToAddNote(observationObId=$observationObId, isFromMyChecklist=$isFromMyChecklist, isFromCompetencyLevel=false, competencyId=0, competencyTitle=)"
}
