/*
 * Maps a user to a LiveData of that user's portal redirect by passing the user's portal string and
 * username to the redirect utility held by the portal login view model. The utility is fetched on
 * each call rather than cached.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.zalnovik.learning.models.User;
import com.zalnovik.learning.models.sso.PortalRedirect;

import kotlin.jvm.functions.Function1;

public final class UserPortalMapper implements Function1<User, LiveData<PortalRedirect>> {
    public final PortalLoginViewModel repository;

    public UserPortalMapper(PortalLoginViewModel repository) {
        this.repository = repository;
    }

    @Override
    public final LiveData<PortalRedirect> invoke(User user) {
        User user2 = user;
        PortalRedirectUtil util = repository.getPortalRedirectUtil();
        String portalString = user2.getPortalString();
        String username = user2.getUsername();
        return util.resolve(portalString, username);
    }
}
