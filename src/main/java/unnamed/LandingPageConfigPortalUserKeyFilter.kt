/*
 * ObjectBox query filter that passes only configurations whose portalUserKey matches the key given
 * to the constructor.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import io.objectbox.query.QueryFilter

/**
 * Filters CheckInsLandingPageConfigurations by portalUserKey
 */
class LandingPageConfigPortalUserKeyFilter(val portalUserKey: String?) : QueryFilter<CheckInsLandingPageConfiguration> {
    override fun keep(config: CheckInsLandingPageConfiguration): Boolean {
        // Kotlin == also compares nulls, so a null key keeps only configurations whose key is
        // null.
        return config.portalUserKey == portalUserKey
    }
}
