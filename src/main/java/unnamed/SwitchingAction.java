/*
 * Function0 whose behavior depends on which constructor was used. Kind 0 fetches a user list
 * through ChannelRepository.fetchUserList, and kind 1 calls toggleFollowUser with false on the
 * view-all view model. The generic fields c, d, e and g hold different types for each kind and are
 * cast back in invoke.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.common.LXPUserListType;
import com.zalnovik.learning.models.lxp.common.PageConfig;
import com.zalnovik.learning.models.lxp.common.UserItemUiModel;
import com.zalnovik.learning.repositories.ChannelRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingAction implements Function0 {
    public final int kind;
    public final Object d;
    public final Object e;
    public final Object g;
    public final String c;

    /**
     * Kind 1 layout: d is the view-all view model, e the user item, g the discover view model and
     * c the text.
     */
    public SwitchingAction(CarousalsViewAllViewModel discoverViewModel2, UserItemUiModel userItemUiModel, DiscoverViewModel discoverViewModel, String text) {
        this.kind = 1;
        this.d = discoverViewModel2;
        this.e = userItemUiModel;
        this.g = discoverViewModel;
        this.c = text;
    }

    /**
     * Kind 0 layout: c is the text, d the list type, e the repository and g the page config.
     */
    public SwitchingAction(String text, LXPUserListType listType, ChannelRepository channelRepository, PageConfig pageConfig) {
        this.kind = 0;
        this.c = text;
        this.d = listType;
        this.e = channelRepository;
        this.g = pageConfig;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelRepository channelRepository = (ChannelRepository) this.e;
                PageConfig lxpPageConfig = (PageConfig) this.g;
                return ChannelRepository.fetchUserList(this.c, (LXPUserListType) this.d, channelRepository, lxpPageConfig);
            // Any kind other than 0 takes this branch; the two constructors only ever set kind to
            // 0 or 1.
            default:
                ((CarousalsViewAllViewModel) this.d).toggleFollowUser((UserItemUiModel) this.e, false, (DiscoverViewModel) this.g, this.c);
                return Unit.INSTANCE;
        }
    }
}
