/*
 * Resolves a value on demand from a receiver whose type depends on kind: theme colors for a
 * channel detail or my-learnings fragment, a call through a wrapped function, a skills fragment's
 * view model factory, or an activity-scoped TrainingViewModel otherwise. The receiver is cast
 * without checks, so a mismatched kind throws ClassCastException.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.TeamMemberGoalListFragment
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.lxp.myLearnings.MyLearningsFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.dashboard.SkillsDashBoardFragment

class LazyFragmentProvider(private val receiver: Any, private val kind: Int) : () -> Any? {
	override
	fun invoke(): Any? = when (kind) {
		0 -> {
			val c = receiver as ChannelDetailFragment

			// Uses the cached pair when present; otherwise it builds a pair of the first and third
			// theme colors, and this branch does not write that pair back to the cache.
			ThemeColorCache.colors
				?: getThemeColors(c.viewModel.user.theme.target, c.requireContext())
					.let { themeColors -> Pair(themeColors.first, themeColors.third) }
		}
		
		1 -> {
			val c = receiver as () -> Any?

			c()
			Unit
		}

		2 -> {
			val c = receiver as MyLearningsFragment

			ThemeColorCache.colors
				?: run {
					val viewModel = (c.learningsViewModelDelegate.value as MyLearningViewModel)
					getThemeColors(
						viewModel.user.theme.target,
						c.requireContext()
					).let { themeColors -> Pair(themeColors.first, themeColors.third) }
				}
		}

		3 -> {
			val c = receiver as SkillsDashBoardFragment

			c.viewModelFactory
		}

		else -> {
			val c = receiver as TeamMemberGoalListFragment

			ViewModelProvider(c.requireActivity(), c.viewModelFactory).get(TrainingViewModel::class.java)
		}
	}
}
