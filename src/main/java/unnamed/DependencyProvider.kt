/*
 * Builds one of two objects on every get call, choosing by kind and casting the stored factory and
 * provider to the types that branch expects. Kind 0 gives a LoginMessageService made from the
 * provider's HttpClientManager.
 */
package unnamed

import com.zalnovik.learning.repositories.ObservationChecklistRepository
import com.zalnovik.learning.repositories.ObservationChecklistRepository_Factory
import com.zalnovik.learning.services.LoginMessageService

internal class DependencyProvider(
    private val factory: Any,
    private val provider: Provider2<*>,
    private val kind: Int
) : Provider2<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val httpClientManager = provider.get() as HttpClientManager
                val factory = factory as TextUnits
                LoginMessageService(httpClientManager)
            }

            else -> {
                // Any kind other than 0, negative values included, gives a new
                // ObservationHistoryViewModel from the factory's repository and the provider's
                // NetworkUtilWrapper. A stored object of the wrong type throws ClassCastException.
                val repositoryFactory =
                    factory as ObservationChecklistRepository_Factory
                val repository: ObservationChecklistRepository = repositoryFactory.get()
                val networkUtilWrapper = provider.get() as NetworkUtilWrapper
                ObservationHistoryViewModel(repository, networkUtilWrapper)
            }
        }
    }
}
