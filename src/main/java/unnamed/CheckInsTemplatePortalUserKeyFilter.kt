/*
 * ObjectBox query filter that keeps only check-in templates whose portal user key equals the given
 * key.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import io.objectbox.query.QueryFilter

class CheckInsTemplatePortalUserKeyFilter(private val portalUserKey: String) : QueryFilter<CheckInsTemplateModel> {

    override fun keep(entity: CheckInsTemplateModel): Boolean = entity.portalUserKey == portalUserKey
}
