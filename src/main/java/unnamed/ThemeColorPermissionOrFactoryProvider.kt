/*
 * Zero-argument callback whose result depends on kind. Kind 0 yields a color int. Kind 1 launches
 * the notification permission request on MainActivity and returns Unit. Any other value returns
 * SkillDetailsFragment's viewModelFactory.
 */
package unnamed

import android.Manifest
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalParentFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.skills.details.SkillDetailsFragment

class ThemeColorPermissionOrFactoryProvider(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Cached color first, then the fragment's state, then the primary color
                val cached = ThemeColorCache.colors
                if (cached != null) {
                    (cached.first as Number).toInt()
                } else {
                    // A target of the wrong type for this kind throws ClassCastException.
                    val fragment = target as GoalParentFragment
                    // When viewHeaderState holds null, the color falls back to color_primary from
                    // the fragment's context.
                    val state = fragment.viewHeaderState.value as Triple<*, *, *>?
                    if (state != null) (state.first as Number).toInt()
                    else fragment.requireContext().getColor(R.color.color_primary)
                }
            }

            1 -> {
                (target as MainActivity).notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                Unit
            }

            else -> {
                (target as SkillDetailsFragment).viewModelFactory
            }
        }
    }
}
