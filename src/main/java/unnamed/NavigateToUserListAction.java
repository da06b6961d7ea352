package unnamed;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment;
import com.zalnovik.learning.models.lxp.common.LXPUserListType;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToUserListAction implements Function0 {
    public final ChannelDetailFragment fragment;
    public final String title;
    public final LXPUserListType listType;

    public NavigateToUserListAction(ChannelDetailFragment fragment, String title, LXPUserListType listType) {
        this.fragment = fragment;
        this.title = title;
        this.listType = listType;
    }

    @Override
    public final Object invoke() {
        T72 dest = NavigationUtils.findNavController(this.fragment).g();
        // Navigates only while the current destination is the channel detail screen. Invoking it
        // after navigation has already moved on does nothing.
        if (dest != null && dest.t == R$id.channelDetail) {
            NavigationUtils.findNavController(this.fragment).o(R$id.graphLxpUserListFragment, BundleBuilder.createBundle(
                    TuplesKt.to("title", this.title),
                    TuplesKt.to("entityId", String.valueOf(this.fragment.getViewModel().channelState.getValue().id)),
                    TuplesKt.to("listType", this.listType)
            ), null);
        }
        return Unit.INSTANCE;
    }
}
