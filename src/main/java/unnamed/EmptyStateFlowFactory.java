/*
 * Each invoke builds a new MutableStateFlow holding a PagingHolder. Its flow emits one ChannelList
 * with an empty list, paired with the no-op UI and hint receivers and CachedEventFactory.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EmptyStateFlowFactory implements Function0 {
    @Override
    public final Object invoke() {
        ChannelListResult.ChannelList channelList = new ChannelListResult.ChannelList(CollectionsKt.emptyList());
        return StateFlowKt.MutableStateFlow(new PagingHolder<>(FlowKt.flowOf(channelList), PagingHolder.NOOP_UI_RECEIVER, PagingHolder.NOOP_HINT_RECEIVER, CachedEventFactory.INSTANCE));
    }
}
