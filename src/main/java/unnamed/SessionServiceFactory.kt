/*
 * Supplies AwsSessionTokenScheduler instances to dependency injection, building each one from
 * three injected providers.
 */
package unnamed

import com.zalnovik.learning.services.IAwsSessionService

class SessionServiceFactory(
    userHolder: UserHolder,
    val awsSessionServiceProvider: InjectedProvider<IAwsSessionService>,
    val loginInfoManagerProvider: InjectedProvider<LoginInfoManager>,
    val coroutineUtilsProvider: InjectedProvider<CoroutineScopeFactory>,
) : InjectedProvider<AwsSessionTokenScheduler> {

    /**
     * Each call resolves all three providers afresh and constructs a new scheduler. Whether
     * schedulers share dependencies depends on what each provider returns.
     */
    override fun get(): AwsSessionTokenScheduler {
        val awsSessionService = awsSessionServiceProvider.get()
        val loginInfoManager = loginInfoManagerProvider.get()
        val coroutineScopeFactory = coroutineUtilsProvider.get()

        return AwsSessionTokenScheduler(awsSessionService, loginInfoManager, coroutineScopeFactory)
    }
}
