/*
 * Keeps ObjectBox query results whose portal user key equals the given key, casting each object to
 * a check-ins landing page configuration when kind is 0 and to a galaxy configuration for any
 * other kind.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import io.objectbox.query.QueryFilter

class LandingPageOrGalaxyPortalUserKeyFilter(@JvmField val portalUserKey: String, @JvmField val kind: Int) : QueryFilter<Any> {

    override fun keep(o: Any): Boolean {
        return when (kind) {
            0 -> (o as CheckInsLandingPageConfiguration).portalUserKey == portalUserKey
            else -> (o as GalaxyConfiguration).portalUserKey == portalUserKey
        }
    }
}
