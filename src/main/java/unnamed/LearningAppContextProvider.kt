/*
 * Builds a new NetworkConnectivityLiveData on every get from the held instance, which must be a
 * LearningApp or the cast throws.
 */
package unnamed

import com.zalnovik.learning.LearningApp

class LearningAppContextProvider(
    colorFactory: ServiceModule,
    val contextHolder: ContextHolder
) : InjectedProvider<NetworkConnectivityLiveData> {
    override fun get(): NetworkConnectivityLiveData =
        NetworkConnectivityLiveData(contextHolder.instance as LearningApp)
}
