package unnamed

import io.objectbox.query.QueryFilter

/**
 * Keeps `TimezoneModel` rows whose `portalUserKey` matches the captured key.
 */
class TimezonePortalUserKeyFilter(private val portalUserKey: String) : QueryFilter<Any> {
    override fun keep(timezone: Any): Boolean {
        // Exact String equality; a row that is not TimezoneModel throws ClassCastException.
        return (timezone as com.zalnovik.learning.models.checkIns.TimezoneModel).portalUserKey == portalUserKey
    }
}
