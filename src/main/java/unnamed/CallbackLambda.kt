/*
 * Turns a text callback into one of three actions chosen by the fixed kind value, casting the
 * stored target to the type that kind expects.
 */
package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.goals.GoalDetailsFragment
import java.util.Locale

/**
 * Dispatches on kind: 0 notifies the task-target view model, 1 updates goal progress from text,
 * any other value stores the text in a MutableLiveData.
 */
class CallbackLambda(
    val target: Any,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(s: String) {
        when (kind) {
            // The text argument is ignored here, and the fragment is only told that its input
            // changed.
            0 -> (target as CreateUpdateTaskTargetFragment).onInputChanged()
            1 -> {
                val d = NumberUtils.parseFloatOrZero(s)
                val fragment = target as GoalDetailsFragment
                fragment.attachmentViewModel.queryState.postValue(
                    NumberUtils.formatFloatLocale(d, fragment.decimalPlaces(), Locale.ENGLISH)
                )
                // The seek bar follows the value only while it is visible, but the label is
                // updated either way.
                if (fragment.binding!!.goalProgressSeekBar.visibility == View.VISIBLE) {
                    // toInt truncates, so a value of 3.7 sets the progress to 3.
                    fragment.binding!!.goalProgressSeekBar.progress = d.toInt()
                }
                fragment.binding!!.setProgressLabel(NumberUtils.formatFloat(d, fragment.decimalPlaces()))
            }
            else -> (target as MutableLiveData<String>).setValue(s)
        }
    }
}
