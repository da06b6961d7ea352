/*
 * ObjectBox query filter that keeps entities whose portalUserKey equals key. Any entity that is
 * not a CheckInsTemplateModel throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import io.objectbox.query.QueryFilter

class UntypedCheckInsTemplatePortalUserKeyFilter(val key: String) : QueryFilter<Any> {
    override fun keep(entity: Any): Boolean {
        return (entity as CheckInsTemplateModel).portalUserKey == key
    }
}
