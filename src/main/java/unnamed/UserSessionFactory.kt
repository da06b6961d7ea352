/*
 * Provider that builds a GlobalSessionManager from the user, login, session-info and
 * coroutine-scope providers.
 */
package unnamed

import com.zalnovik.learning.models.User

class UserSessionFactory(userHolder: UserHolder, private val userProvider: InjectedProvider<User>, private val loginUtilProvider: InjectedProvider<LoginUtil>, private val sessionInfoManagerProvider: InjectedProvider<GlobalSessionInfoManager>, private val coroutineUtilsProvider: InjectedProvider<CoroutineScopeFactory>) : InjectedProvider<GlobalSessionManager?> {
    public override fun `get`(): GlobalSessionManager{
        // Each call builds a new manager and calls get on every dependency provider again, so
        // nothing is cached here.
        return GlobalSessionManager(this.userProvider.`get`(), this.loginUtilProvider.`get`(), this.sessionInfoManagerProvider.`get`(), this.coroutineUtilsProvider.`get`())
    }
}
