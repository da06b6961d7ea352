/*
 * Keeps localization rows whose portalUserKey equals the given key; a null key matches only rows
 * whose key is also null.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLocalization

import io.objectbox.query.QueryFilter

class LocalizationPortalKeyFilter(val portalUserKey: Any?) : QueryFilter<CheckInsLocalization> {
    override fun keep(entity: CheckInsLocalization): Boolean =
        entity.portalUserKey == portalUserKey as String?
}
