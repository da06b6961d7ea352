package unnamed

import io.objectbox.BoxStore

class RepositoryProvider(
        colorFactory: ColorFactory<*>, private val provider: ContextHolder<BoxStore>
    ) : DependencyProvider<Any> {
        /**
         * Each call builds a new OrgDetailAndUserInfoDao on provider.instance.
         */
        override fun get(): Any {
            return OrgDetailAndUserInfoDao(provider.instance)
        }
    }
