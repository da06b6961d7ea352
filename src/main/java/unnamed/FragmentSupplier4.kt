/*
 * Supplies a value chosen by kind. With 0 it builds a GoalToggleHandler from a
 * CheckInGoalFragment's lazily held goal preference and title. Any other kind navigates a
 * HomeLXPFragment to the notification centre and returns Unit.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.lxp.home.HomeLXPFragment
import com.zalnovik.learning.models.goals.GoalPreferenceResponse

class FragmentSupplier4(@JvmField val fragment: Fragment, @JvmField val kind: Int):
    ()->Any {
    override fun invoke(): Any {
        return when(kind){
            0->{
                val frag = fragment as CheckInGoalFragment
                // The cast throws ClassCastException unless the preference value is a
                // GoalPreferenceResponse.Data.
                GoalToggleHandler(
                    CheckInGoalFragmentCallback(frag),
                    frag.goalPreferenceLazy.value as GoalPreferenceResponse.Data,
                    frag.titleLazy.value
                )
            }
            else->{
                val controller =(fragment as HomeLXPFragment).findNavController()
                controller.navigate(R.id.navNotificationCenterList)
            }
        }
    }
}
