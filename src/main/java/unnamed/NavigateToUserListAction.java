/*
 * A navigation action for the channel detail screen. When invoked, it opens the user list
 * destination with a bundle holding a title, the current channel id as a string and a list type.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import com.zalnovik.learning.R;
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment;
import com.zalnovik.learning.models.lxp.common.LXPUserListType;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToUserListAction implements Function0<Unit> {
    public final ChannelDetailFragment fragment;
    public final String title;
    public final LXPUserListType listType;

    public NavigateToUserListAction(ChannelDetailFragment fragment, String title, LXPUserListType listType) {
        this.fragment = fragment;
        this.title = title;
        this.listType = listType;
    }

    @Override
    public final Unit invoke() {
        NavDestination dest = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // Navigates only while the current destination is the channel detail screen. With no
        // destination, or any other one, the call does nothing, so a repeat after leaving that
        // screen has no effect.
        if (dest != null && dest.getId() == R.id.channelDetail) {
            // entityId is read from the view model's UI state at invocation time, and no
            // navigation options are passed.
            NavHostFragment.findNavController(this.fragment).navigate(R.id.graphLxpUserListFragment, BundleKt.bundleOf(
                    TuplesKt.to("title", this.title),
                    TuplesKt.to("entityId", String.valueOf(this.fragment.getViewModel().getUiState().getValue().getChannelId())),
                    TuplesKt.to("listType", this.listType)
            ), null);
        }
        return Unit.INSTANCE;
    }
}
