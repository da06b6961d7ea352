/*
 * Builds a new PermissionsRepository on each get call from the holder's instance, which must be an
 * ObjectBox BoxStore or the cast throws.
 */
package unnamed

import com.zalnovik.learning.repositories.PermissionsRepository
import io.objectbox.BoxStore

class PermissionsRepositoryProvider(colorFactory: ServiceModule, val repositoryBoxStore: ContextHolder) : InjectedProvider<PermissionsRepository> {
    override fun get(): PermissionsRepository {
        return PermissionsRepository(repositoryBoxStore.instance as BoxStore)
    }
}
