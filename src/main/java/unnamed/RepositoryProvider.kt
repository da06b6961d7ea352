/*
 * Each get call builds a new OrgDetailAndUserInfoDao from the holder's instance, cast to BoxStore.
 */
package unnamed

import io.objectbox.BoxStore

class RepositoryProvider(
        colorFactory: ServiceModule, private val provider: ContextHolder
    ) : InjectedProvider<Any> {
        override fun get(): Any {
            return OrgDetailAndUserInfoDao(provider.instance as BoxStore)
        }
    }
