/*
 * Supplies a value on demand from one source object, and i picks which kind. Case 0 defers work on
 * a channel detail fragment until the device is online. Case 1 returns a discover view model's
 * provider team IDs, case 2 returns a learnings repository's portal user key, and any other i
 * returns theme colors for a team member goal list fragment. Each branch casts source to the type
 * it expects.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.zalnovik.learning.goals.TeamMemberGoalListFragment
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository

class LazySupplier(
    @JvmField val source: Any?,
    @JvmField val i: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (i) {
            0 -> {
                val channelDetailFragment: Fragment = source as ChannelDetailFragment
                val context: Context = channelDetailFragment.requireContext()
                // The callback is handed over with index 0; the branch runs for this side effect
                // and then returns Unit.
                context.runWhenOnline(ChannelDetailCallback(channelDetailFragment, 0))
                return Unit
            }

            1 -> {
                val galaxyConfiguration: GalaxyConfiguration? = (source as DiscoverViewModel).galaxyConfiguration
                if (galaxyConfiguration != null) {
                    val featureProviderTeamIdList = galaxyConfiguration.featureProviderTeamIdList
                    if (featureProviderTeamIdList != null) {
                        // The list becomes an array; for example, [3, 7] gives a two-element
                        // array.
                        return featureProviderTeamIdList.toTypedArray()
                    }
                }
                // A missing configuration or ID list gives an empty array rather than null.
                return arrayOf<Int>()
            }

            2 -> {
                val myLearningsRepository = source as MyLearningsRepository
                return MyLearningsRepository.lookupPortalUserKey(myLearningsRepository)
            }

            else -> {
                val teamMemberGoalListFragment = source as TeamMemberGoalListFragment
                // The current user's theme target is cast to a nullable Theme, and without one the
                // supplier returns null instead of colors.
                val target = (teamMemberGoalListFragment.viewModel.value as GoalListViewModel).currentUser.theme.target as Theme?
                return if (target != null) {
                    target.getThemeColors(teamMemberGoalListFragment.requireContext())
                } else {
                    null
                }
            }
        }
    }

}
