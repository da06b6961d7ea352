package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import kotlinx.coroutines.flow.Flow

/**
 * Local store of the check-in templates, per portal user key (implemented by [CheckInsTemplateStore]).
 */
interface CheckInsTemplateRepository {
    fun removeByPortalUserKey(portalUserKey: String)

    suspend fun replaceByPortalUserKey(entities: List<CheckInsTemplateModel>, portalUserKey: String)

    fun get(portalUserKey: String): Flow<List<CheckInsTemplateModel>>
}
