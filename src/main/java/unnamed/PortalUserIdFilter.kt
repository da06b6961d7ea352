/*
 * Query filter that keeps only check-in users whose portal user key and id both match the given
 * values.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import io.objectbox.query.QueryFilter

class PortalUserIdFilter(
        private val userId: Long,
        private val portalUserKey: String
    ) : QueryFilter<CheckInsUserModel> {
        override fun keep(entity: CheckInsUserModel): Boolean {
            return entity.portalUserKey == this.portalUserKey && entity.id == this.userId
        }
    }
