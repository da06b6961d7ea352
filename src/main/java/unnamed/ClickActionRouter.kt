/*
 * One click listener serving several screens: kind picks the action, and target is cast to the
 * type that action expects, so a mismatched pair throws ClassCastException on click.
 */
package unnamed

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.zalnovik.learning.assessment.navbar.FilterView
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.ilt.DetailsListDialogFragment

class ClickActionRouter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> navigateSafely((target as AlignGoalFragment).findNavController(), AlignGoalNavAction(true))
            1 -> (target as DetailsListDialogFragment).handleClick()
            // Setting Incorrect here notifies the filter's LiveData observers.
            2 -> ((target as FilterView).text as MutableLiveData<FilterView.FilterType>).value = FilterView.FilterType.Incorrect
            else -> (target as androidx.appcompat.app.d).dismiss()
        }
    }
}
