/*
 * ObjectBox query filter that keeps only follow-up records whose portal user key equals the key it
 * was built with.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpModel
import io.objectbox.query.QueryFilter

class FollowUpPortalUserKeyFilter(private val portalUserKey : String) : QueryFilter<FollowUpModel> {
    override fun keep(model: FollowUpModel): Boolean {
        return model.portalUserKey == portalUserKey
    }
}
