/*
 * An ObjectBox query filter that keeps only check-in users whose portalUserKey exactly equals the
 * given key; the comparison is case-sensitive.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import io.objectbox.query.QueryFilter

class CheckInsUserPortalUserKeyFilter(private val portalUserKey: String) :
    QueryFilter<CheckInsUserModel> {
    override fun keep(data: CheckInsUserModel): Boolean {
        return data.portalUserKey == portalUserKey
    }
}
