package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.followUps.FollowUpsMeetingDetailFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

/**
 * Body selected by [kind]: 0 and 1 create the view model for their fragment,
 * any other value sends a play/pause event to the wrapped callback.
 */
class ViewModelLazyInitializer(
    private val target: Any,
    private val kind: Int
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The target must match kind. A mismatch throws ClassCastException here.
                val fragment = target as FollowUpsMeetingDetailFragment
                ViewModelProvider(fragment, fragment.viewModelFactory)[FollowUpsMeetingDetailViewModel::class.java]
            }
            1 -> {
                val fragment = target as LXPDetailFragment
                // Prefer the view model scoped to the fragment's graph entry, else the detail destination's
                runCatching {
                    ViewModelProvider(
                        fragment.findNavController().getBackStackEntry(fragment.navGraphId),
                        fragment.viewModelFactory
                    )[LXPDetailViewModel::class.java]
                }.getOrNull()
                    ?: ViewModelProvider(
                        fragment.findNavController().getBackStackEntry(R.id.navLxpDetail),
                        fragment.viewModelFactory
                    )[LXPDetailViewModel::class.java]
            }
            else -> {
                (target as (MediaControlEvent) -> Any?).invoke(MediaControlEvent.MEDIA_PLAY_PAUSE)
                // Unit keeps the result non-null and drops the callback's own return value.
                Unit
            }
        }
    }
}
