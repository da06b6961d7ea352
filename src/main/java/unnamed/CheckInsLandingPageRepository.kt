/*
 * Stores landing-page configurations in an ObjectBox box, matching them by portalUserKey through
 * in-memory query filters. The save method first removes every configuration for the key and then
 * puts the new one, so each key keeps at most one entry when all writes go through save. The get
 * method reads the first match once and returns null when nothing matches, while getBanner turns a
 * live query subscription into a flow.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import javax.inject.Inject

class CheckInsLandingPageRepository @Inject constructor(
    boxStore: BoxStore
) : CheckInsLandingPageStore {

    private val configurationBox = boxStore.boxFor(CheckInsLandingPageConfiguration::class.java)
    /**
     * The configuration's own key is not checked against portalUserKey, so the caller must pass
     * matching values.
     */
    override suspend fun save(configuration: CheckInsLandingPageConfiguration, portalUserKey: String) {
        delete(portalUserKey)
        configurationBox.put(configuration)
    }

    override fun getBanner(portalUserKey: String): FirstLandingPageConfigurationFlow {
        return FirstLandingPageConfigurationFlow(
            configurationBox.query()
                .filter { it.portalUserKey == portalUserKey }
                .build()
                .subscribe()
                .toFlow()
        )
    }

    override fun get(portalUserKey: String): CheckInsLandingPageConfiguration? =
        configurationBox.query()
            .filter(LandingPageConfigPortalUserKeyFilter(portalUserKey))
            .build()
            .use { it.find() }
            .firstOrNull()

    override fun delete(portalUserKey: String) {
        configurationBox.remove(
            configurationBox.query()
                .filter(LandingPageConfigPortalUserKeyFilter(portalUserKey))
                .build()
                .use { it.find() }
        )
    }
}
