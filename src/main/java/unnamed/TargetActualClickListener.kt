/*
 * On click, and only if the network check passes, parses the actual input into the fragment's
 * actualValue. It then passes the precision, the actual label and the value formatted to that
 * precision to updateActualValue.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.TaskTargetFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class TargetActualClickListener(
    val fragment: TaskTargetFragment,
    val data: GoalTaskTargetResponse.Data,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (UtilitiesExt.checkNetworkOrToast(fragment)) {
            // Falls back to 2 decimal places when the target, its format or its precision is
            // missing.
            val decimalPoints = data.target?.format?.precision ?: 2
            fragment.actualValue = GoalProgressFormat.parseFloatOrZero(fragment.binding.actualInput.text?.toString())
            fragment.updateActualValue(
                decimalPoints,
                fragment.getString(R.string.res_actual),
                GoalProgressFormat.formatFloat(GoalProgressFormat.parseFloatOrZero(fragment.binding.actualInput.text?.toString()), decimalPoints),
            )
        }
    }
}
