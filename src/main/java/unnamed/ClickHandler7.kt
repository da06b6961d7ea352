/*
 * Dispatches a click by handlerId: 0 runs updateGoal on the goal fragment's lifecycle scope on the
 * main thread, and any other id right-aligns the comments toolbar.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ClickHandler(
    private val handlerId: Int,
    private val fragmentRef: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (handlerId) {
            0 -> {
                // Each cast throws ClassCastException unless handlerId is paired with the matching
                // fragment type.
                val fragment = fragmentRef as CreateUpdateGoalFragment
                fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.updateGoal() }
            }

            else -> {
                val commentsFragment = fragmentRef as CommentsFragment
                commentsFragment.binding!!.toolbar.setAlignRight()
            }
        }
    }

}
