/*
 * A query filter that keeps only user models whose portalUserKey exactly equals the given key.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel

import io.objectbox.query.QueryFilter

class PortalUserKeyFilter(val portalUserKey: String) : QueryFilter<CheckInsUserModel> {
    override fun keep(entity: CheckInsUserModel): Boolean =
        entity.portalUserKey == portalUserKey
}
