/*
 * Declares the contract for feature-flag state: readiness and flag properties, a fetch, and a
 * lookup by Feature.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

interface FeatureFlagProvider {
    enum class Feature {
        Assessments,
        InAppUpdate,
    }

    val isInitialized: Boolean
    val isLoaded: Boolean
    val isUpdateAvailable: Boolean
    val isRedlineFooterSectionEnabled: Boolean
    val shouldOpenExternally: Boolean
    val isScormHeaderEnabled: Boolean

    /**
     * Callers await the returned deferred for the fetch's Boolean outcome.
     */
    fun fetch(): CompletableDeferred<Boolean>
    fun isEnabled(featureName: Feature): Boolean
}
