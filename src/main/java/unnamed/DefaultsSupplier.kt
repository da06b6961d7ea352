/*
 * Returns a value picked by kind, after casting owner to the type that kind expects. Kind 0 gives
 * channel-search theme colors, 1 gives the local check-in localization, and 2 gives a topic list
 * adapter. Any other kind sets a Boolean holder to true and returns Unit. An owner that does not
 * match its kind throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailSearchFragment
import com.zalnovik.learning.models.getThemeColors

internal class DefaultsSupplier(private val owner: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = owner as ChannelDetailSearchFragment
                // Cached colors are used when present; otherwise the user's theme colors are
                // computed and only the first and third parts are kept, as a Pair.
                ThemeColorCache.colors ?: fragment.stateLazy.value.currentUser.theme.target.getThemeColors(fragment.requireContext()).let { Pair(it.first, it.third) }
            }
            1 -> (owner as CheckInsFollowUpsViewModel).checkInsRepository.getLocalCheckInsLocalization()
            2 -> {
                val fragment = owner as ManageTopicsFragment
                TopicListAdapter(true, fragment.viewModel.topicsLoader, FirstItemSelector(1))
            }
            else -> {
                (owner as y42<Boolean>).value = true
                Unit
            }
        }
    }
}
