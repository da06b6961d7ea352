/*
 * A query filter that keeps check-in configurations belonging to one portal-user key.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import io.objectbox.query.QueryFilter

class ConfigurationPortalUserKeyFilter(val portalUserKey: String) :
        QueryFilter<CheckInsConfigurationModel> {
    override fun keep(entity: CheckInsConfigurationModel): Boolean {
        // Plain string equality, so case and whitespace must match exactly.
        return entity.portalUserKey == portalUserKey
    }
}
