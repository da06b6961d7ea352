/*
 * Keeps check-in template records in an ObjectBox box, and every operation is scoped to one portal
 * user key. Removal loads the matching records and deletes them. Replacement runs that removal
 * before putting the new list. Reads expose the matching records as a Flow that emits again when
 * the box changes.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CheckInsTemplateStore @Inject constructor(
    boxStore: BoxStore
) : CheckInsTemplateRepository {
    private val box = boxStore.boxFor<CheckInsTemplateModel>()

    override fun removeByPortalUserKey(portalUserKey: String) {
        // The filter runs in memory on each loaded entity, and use closes the built query once
        // find returns.
        val entities = box.query()
            .filter { it.portalUserKey == portalUserKey }
            .build()
            .use { it.find() }
        box.remove(entities)
    }

    /**
     * The order matters: putting first would let the key-based removal delete the new records if
     * they carry the same portal user key.
     */
    override suspend fun replaceByPortalUserKey(entities: List<CheckInsTemplateModel>, portalUserKey: String) {
        // First, remove records by portalUserKey
        removeByPortalUserKey(portalUserKey)
        // Then insert new records
        box.put(entities)
    }

    override fun get(portalUserKey: String): Flow<List<CheckInsTemplateModel>> =
        box.query().filter { it.portalUserKey == portalUserKey }
            .build().subscribe().toFlow()
}
