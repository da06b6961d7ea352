/*
 * Draws the row for position p1 of a paged channel list: it fetches the item, takes three handlers
 * from slots kept in p2, and passes them with the network state to
 * ChannelItemComposables.channelRowCard. Each slot is read and refilled inside its own fixed-key
 * group, and its handler is rebuilt only when its input has changed or nothing is stored yet.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import androidx.paging.compose.LazyPagingItems

class ChannelItemCardRenderer(
    private val items: LazyPagingItems<ChannelItemUiModel>,
    private val callbacks: ChannelListViewModel2,
    private val onAction: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit
) : Function4<ListItemScope, Int, MutableSession, Int, Unit> {
    override fun invoke(p0: ListItemScope, p1: Int, p2: MutableSession, p3: Int) {
        var i = p3
        // When neither bit 0x10 nor bit 0x20 is set in p3, one of them is filled in from
        // p2.setFlags(p1): 0x20 if it returns true, otherwise 0x10.
        if (p3 and 0x30 == 0) {
            i = p3 or if (p2.setFlags(p1)) 0x20 else 0x10
        }
        // The row is drawn unless bits 0x91 of i equal exactly 0x90 while p2 is active. For
        // example, p3 = 0 with setFlags false gives i = 0x10, and 0x10 & 0x91 = 0x10, so the row
        // draws; p3 = 0x90 leaves i = 0x90 and skips while p2 is active.
        if (i and 0x91 != 0x90 || !p2.isActive) {
            val item = items.getItem(p1)
            // A null item at this position draws nothing and opens no groups.
            if (item != null) {
                val callbacks = callbacks
                val networkConnectivity = callbacks.networkConnectivity
                // remembered click handlers, rebuilt only when their inputs change
                p2.startGroup(-1000865263)
                val actionChanged = p2.changed(onAction)
                var actionHandler = p2.rememberedValue()
                val empty = MutableSession.Companion.Empty
                if (actionChanged || actionHandler === empty) {
                    actionHandler = SmartCardClickLambda2(onAction)
                    p2.updateRememberedValue(actionHandler)
                }
                p2.endGroup()
                p2.startGroup(-1000847768)
                val clickChanged = p2.changedInstance(callbacks)
                var clickHandler = p2.rememberedValue()
                if (clickChanged || clickHandler === empty) {
                    clickHandler = ChannelClickHandler(callbacks)
                    p2.updateRememberedValue(clickHandler)
                }
                p2.endGroup()
                p2.startGroup(-1000842390)
                val eventChanged = p2.changedInstance(callbacks)
                var eventHandler = p2.rememberedValue()
                if (eventChanged || eventHandler === empty) {
                    eventHandler = UiEventHandler(callbacks, 4)
                    p2.updateRememberedValue(eventHandler)
                }
                p2.endGroup()
                ChannelItemComposables.channelRowCard(
                    channel = item,
                    networkConnectivity = networkConnectivity,
                    onAction = actionHandler as Function1<*, *>,
                    onCardClick = clickHandler as Function1<*, *>,
                    onEvent = eventHandler as Function1<*, *>,
                    composer = p2,
                    changed = 0
                )
            }
        } else {
            p2.invalidate()
        }
    }
}
