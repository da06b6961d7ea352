/*
 * Exposes an injected ObjectBox store and its box of PerformanceFeature entities, created once per
 * repository instance.
 */
package unnamed

import com.zalnovik.learning.models.PerformanceFeature
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

class PerformanceFeatureRepository @Inject constructor(val boxStore: BoxStore) {

    val performanceFeatureBox: Box<PerformanceFeature> =
        boxStore.boxFor(PerformanceFeature::class.java)

}
