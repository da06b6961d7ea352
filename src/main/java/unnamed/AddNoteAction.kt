/*
 * Describes one navigation from a competency item to the add-note screen. It pairs a nav action id
 * with a Bundle built from the four constructor values plus a fixed isFromCompetencyLevel flag.
 * Equality, hashing and text form all cover those same values, so two instances built from equal
 * arguments count as the same directions.
 */
package unnamed

import androidx.navigation.NavDirections

import android.os.Bundle
import com.zalnovik.learning.R

class AddNoteAction(val observationObId: Long,
                    private val competencyId: Int,
                    private val competencyTitle: String,
                    val isFromMyChecklist: Boolean) : NavDirections {

    override fun getActionId(): Int = R.id.action_competency_item_to_addNote
    override fun getArguments() = Bundle().apply {
        putLong("observationObId", this@AddNoteAction.observationObId)
        // This flag is always true, so it is not a constructor parameter; hashCode and toString
        // fold in the same constant.
        putBoolean("isFromCompetencyLevel", true)
        putInt("competencyId", competencyId)
        putString("competencyTitle", competencyTitle)
        putBoolean("isFromMyChecklist", this@AddNoteAction.isFromMyChecklist)
    }


    /**
     * The check compares the same four fields that hashCode reads, so equal objects always hash
     * equally.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as AddNoteAction
        return observationObId == that.observationObId
                && isFromMyChecklist == that.isFromMyChecklist
                && competencyId == that.competencyId
                && competencyTitle == that.competencyTitle
    }

    override fun hashCode(): Int {
        var result = java.lang.Long.hashCode(observationObId)
        result = 31 * result + java.lang.Boolean.hashCode(isFromMyChecklist)
        // This step adds the same amount for every instance, so it never changes which objects
        // collide.
        result = 31 * result + java.lang.Boolean.hashCode(true)
        result = 31 * result + competencyId
        result = 31 * result + competencyTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCompetencyItemToAddNote(" + "observationObId=" + observationObId +
                ", isFromMyChecklist=" + isFromMyChecklist +
                ", isFromCompetencyLevel=" + true +
                ", competencyId=" + competencyId +
                ", competencyTitle=" + competencyTitle +
                ")"
    }

}
