/*
 * Adapts click callbacks for several screens into one Function1 that dispatches on type. Type 0
 * follows a channel, type 1 opens channel detail for channel-type user-list items, and any other
 * value opens a smart card. The receiver and argument are cast without checks, so a mismatched
 * pair throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.userList.LxpUserListFragment
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class ClickListener2(val `this`: Any, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                val clickedChannel = p as ChannelItemUiModel
                (`this` as ChannelClickHandler).followChannel(clickedChannel)
            }
            1 -> {
                val item = p as UserItemUiModel
                // Items of other user types, and items with a null id, are ignored.
                if (item.userType == LXPUserListType.CHANNELS) {
                    item.id?.let { id ->
                        LxpUserListFragment.navigateToChannelDetail((`this` as LxpUserListFragment), id.toInt())
                    }
                }
            }
            else -> {
                // Covers every type other than 0 and 1, and navigates with the My Learning screen
                // name.
                val item = p as SmartCardModel
                SmartCardNavigation.navigateToSmartCard(
                    (`this` as SmartCardHost).navController,
                    item, R.id.navGalaxyMyLearnings,
                    AmplitudeEventTracker.ScreenName.MY_LEARNING.value
                )
            }
        }
    }

}
