/*
 * Stores check-ins configurations in an ObjectBox box, matched by portal user key. observeStatus
 * turns a query subscription into a Flow that emits the first match or null. saveConfiguration
 * first deletes existing records for the key and then puts the new one, so repeated saves replace
 * rather than pile up.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CheckInsConfigurationRepository @Inject constructor(boxStore: BoxStore) : CheckInsService {

    val box: Box<CheckInsConfigurationModel> =
        boxStore.boxFor(CheckInsConfigurationModel::class.java)

    override suspend fun updateTitle(portalUserKey: String?) {
        // This removes every record whose key equals the given one. A null key matches only
        // records with a null key.
        val oldCheckInsConfigurationBoxModel =
            box.query().filter { it.portalUserKey == portalUserKey }.build()
                .use { it.find() }
        box.remove(oldCheckInsConfigurationBoxModel)
    }

    override fun observeStatus(portalUserKey: String): Flow<CheckInsConfigurationModel?> {
        return box.query()
            .filter { it.portalUserKey == portalUserKey }
            .build()
            .subscribe()
            .toFlow()
            .map {
                it.firstOrNull()
            }
    }

    override suspend fun saveConfiguration(
        checkInsConfigurationModel: CheckInsConfigurationModel?,
        portalUserKey: String?
    ) {
        updateTitle(portalUserKey)
        box.put(checkInsConfigurationModel)
    }
}
