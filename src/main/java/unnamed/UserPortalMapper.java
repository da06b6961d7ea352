package unnamed;

import com.zalnovik.learning.models.User;

import kotlin.jvm.functions.Function1;

/**
 * Maps a User to whatever the redirect util resolves from its portal string and username.
 */
public final class UserPortalMapper implements Function1 {
    public final PortalLoginViewModel repository;

    public UserPortalMapper(PortalLoginViewModel repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object user) {
        User user2 = (User) user;
        PortalRedirectUtil util = repository.portalRedirectUtil;
        String portalString = user2.getPortalString();
        String username = user2.getUsername();
        Object result = util.resolve(portalString, username);
        return result;
    }
}
