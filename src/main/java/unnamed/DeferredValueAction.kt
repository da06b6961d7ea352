/*
 * Runs one of four no-argument actions chosen by `kind`, casting `target` to the type that action
 * needs: call another function, resolve a theme's primary color, get a view model, or stop a
 * scroll. Any kind other than 0, 1 or 2 takes the scroll-stop branch, so a mismatched target fails
 * the cast.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import com.zalnovik.learning.checkIns.recentCheckIns.RecentCheckInsFragment
import com.zalnovik.learning.models.getThemeColors

class DeferredValueAction(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as Function0<*>).invoke()
                // Kind 0 drops the wrapped function's result and always returns Unit.
                return Unit
            }
            1 -> {
                // Primary color of the theme, falling back to the app's primary color
                val fragment = target as ParticipantDetailFragment
                val theme = fragment.viewModel.user.theme.target
                return theme?.getThemeColors(fragment.requireContext())?.first
                    ?: fragment.requireContext().getColor(R.color.color_primary)
            }
            2 -> {
                val fragment = target as RecentCheckInsFragment
                // ViewModelProvider hands back the instance already stored for this fragment when
                // there is one, so the factory only runs on first access.
                return ViewModelProvider(fragment, fragment.viewModelFactory)[RecentCheckInsViewModel::class.java]
            }
            else -> {
                val state = target as ScrollState
                // The job is cancelled before the stop flag is raised; with a null job only the
                // flag is set.
                state.job?.cancel()
                state.stopFlag.value = true
                return Unit
            }
        }
    }
}
