package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration_
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

/**
 * The cached LXP configuration (organization details and user info), one row per portal user key.
 */
class OrgDetailAndUserInfoDao @Inject constructor(boxStore: BoxStore) {

    val database: Box<GalaxyConfiguration> = boxStore.boxFor(GalaxyConfiguration::class.java)

    /**
     * Replaces the row stored under [portalUserKey] with [galaxyConfiguration].
     */
    fun saveGalaxyConfiguration(galaxyConfiguration: GalaxyConfiguration, portalUserKey: String) {
        galaxyConfiguration.portalUserKey = portalUserKey
        deleteByUserKey(portalUserKey)
        database.put(galaxyConfiguration)
    }

    fun deleteByUserKey(portalUserKey: String) {
        database.query(GalaxyConfiguration_.portalUserKey.equal(portalUserKey)).build().use { it.remove() }
    }
}
