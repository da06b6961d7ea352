/*
 * Reads, watches and replaces check-ins localization records in an ObjectBox box, matching records
 * by their portal user key.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CheckInsLocalizationRepository @Inject constructor(boxStore: BoxStore) :
    CheckInsLocalizationSource {
    private val box: Box<CheckInsLocalization>

    init {
        box = boxStore.boxFor(CheckInsLocalization::class.java)
    }

    /**
     * load checkIns localization by specific portal
     *
     */
    override fun loadItem(portalUserKey: String): Flow<CheckInsLocalization?> {
        // Subscribes to the query so the flow emits again on each change to the box, mapping every
        // result list to its first record or null.
        return box.query().filter(LocalizationPortalKeyFilter(portalUserKey)).build()
            .subscribe().toFlow().map { it.firstOrNull() }
    }

    override fun deleteItem(s: String) {
        try {
            // Finds and removes every record whose portal user key equals s, closing the query
            // once the find returns.
            box.remove(box.query().filter { it.portalUserKey == s }.build().use { it.find() })
        } catch (_: Exception) {
            // failures while deleting are ignored
        }
    }

    /**
     * load checkIns localization by portal
     *
     */
    override fun getLocalization(portalUserKey: String): CheckInsLocalization? {
        val localizationList =
            box.query().filter { it.portalUserKey == portalUserKey }.build().use { it.find() }
        return localizationList.firstOrNull()
    }

    override suspend fun saveLocalization(item: CheckInsLocalization, s: String) {
        // Deleting first makes the save replace the records stored under s instead of adding one
        // beside them.
        deleteItem(s)
        box.put(item)
    }
}
