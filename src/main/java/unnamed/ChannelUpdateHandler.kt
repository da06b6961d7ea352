/*
 * Acts as a one-argument function whose behavior is picked by variant. Variant 0 maps a channel
 * item, copying follower count and follow state from target when the ids match. Any other variant
 * treats the argument as an item id. When the detail view model reports the card at that id, it
 * re-registers three fragment result listeners and may auto-complete the current smart card.
 */
package unnamed

import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType

class ChannelUpdateHandler(
    val target: Any?,
    val variant: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val channel = p1 as ChannelItemUiModel
                // Only an item with target's id is replaced; every other channel passes through
                // unchanged.
                if (channel.id == (target as ChannelItemUiModel).id) {
                    channel.copy(
                        followersCount = target.followersCount,
                        isFollowing = target.isFollowing,
                    )
                } else {
                    channel
                }
            }

            else -> {
                val itemId = p1 as Int
                val fragment = target as LXPDetailFragment
                with(fragment) {
                    if (detailViewModel.isCardAt(
                            itemId,
                            navArgs.value.cardId
                        )
                    ) {
                        // Clearing each key's stored result first stops an earlier pending result
                        // from reaching the newly registered listener as soon as it is set.
                        activity?.supportFragmentManager?.clearFragmentResult("LXP_CARD_DETAIL_REFRESH_TRIGGER")
                        activity?.supportFragmentManager?.clearFragmentResult("report_success_key")
                        activity?.supportFragmentManager?.clearFragmentResult("LangSelection")
                        // Tying listeners to the view lifecycle owner removes them when the
                        // fragment's view is destroyed.
                        activity?.supportFragmentManager?.setFragmentResultListener(
                            "LXP_CARD_DETAIL_REFRESH_TRIGGER",
                            this.viewLifecycleOwner,
                            FragmentCallbacks(this)
                        )
                        activity?.supportFragmentManager?.setFragmentResultListener(
                            "report_success_key",
                            this.viewLifecycleOwner,
                            ReportSuccessListener(this)
                        )
                        activity?.supportFragmentManager?.setFragmentResultListener(
                            "LangSelection",
                            this.viewLifecycleOwner,
                            LangSelectionListener(this)
                        )
                        val card = viewModel.uiState.value.smartCard
                        // A null card or a web URL card is left alone; only other card types are
                        // auto-completed.
                        if (card != null && card.smartCardType != SmartCardType.WebUrlCard) {
                            tryAutoComplete(card, true)
                        }
                    }
                }
                // Returns Unit so this branch still yields a value for the Any? result.
                Unit
            }
        }
    }
}
