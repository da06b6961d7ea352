package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import io.objectbox.query.QueryFilter

// Keeps only configurations belonging to the given portal user.
class GalaxyConfigPortalUserKeyFilter(private val portalUserKey: String) : QueryFilter<GalaxyConfiguration> {
    /**
     * Exact, case-sensitive match; a configuration with a null portalUserKey is dropped.
     */
    override fun keep(data: GalaxyConfiguration): Boolean = data.portalUserKey == portalUserKey
}
