/*
 * Click callback for a channel item. When the item has an id, it forwards it as an Integer to
 * callbacks.onItemClick together with the DISCOVER screen name; an item with a null id does
 * nothing.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.ChannelItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelItemClickAction implements Function0<Unit> {
    public final ChannelItemUiModel item;
    public final ChannelCallbacks callbacks;

    public ChannelItemClickAction(ChannelItemUiModel channelItemUiModel, ChannelCallbacks channelCallbacks) {
        this.item = channelItemUiModel;
        this.callbacks = channelCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Number id = this.item.getId();
        if (id != null) {
            // intValue narrows the id, so a Long id of 42 is passed on as Integer 42.
            this.callbacks.onItemClick.invoke(Integer.valueOf(id.intValue()), AmplitudeEventTracker.ScreenName.DISCOVER.getValue());
        }
        return Unit.INSTANCE;
    }
}
