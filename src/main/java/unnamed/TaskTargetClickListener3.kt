/*
 * On click, while the fragment is active, stores the target input's text as a float in
 * targetValue. It then formats that number to the fragment's decimal places and hands it, with the
 * field key, to updateTargetValue.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.TaskTargetFragment

class TaskTargetClickListener3(
    val fragment: TaskTargetFragment,
    val fieldKey: String,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (FragmentChecks.isActive(fragment)) {
            val text = fragment.binding!!.targetInput.text
            fragment.targetValue = NumberUtils.parseFloatOrZero(text?.toString())
            val text2 = fragment.binding!!.targetInput.text
            val formatted = NumberUtils.formatFloat(NumberUtils.parseFloatOrZero(text2?.toString()), fragment.decimalPlaces())
            fragment.updateTargetValue(fragment.decimalPlaces(), fieldKey, formatted)
        }
    }
}
