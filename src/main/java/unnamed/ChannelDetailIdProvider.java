/*
 * Lazily yields the navigation destination id for a channel detail fragment. It prefers the id in
 * the fragment's arguments and falls back to a fixed channel-detail resource id.
 */
package unnamed;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment;

import kotlin.jvm.functions.Function0;

public final class ChannelDetailIdProvider implements Function0 {
    public final ChannelDetailFragment fragment;

    public ChannelDetailIdProvider(ChannelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ChannelDetailFragment this_ = fragment;
        int id;
        // Zero means that no destination was given, so an argument of 0 is never used. For
        // example, destinationId 0 yields R$id.channelDetail.
        if (this_.getArgs().destinationId != 0) {
            id = this_.getArgs().destinationId;
        } else {
            id = R$id.channelDetail;
        }

        return id;
    }
}
