/*
 * Exposes the object box for Features, taken once from the injected store when the repository is
 * built.
 */
package unnamed

import com.zalnovik.learning.models.Features
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

class FeaturesBoxRepository @Inject constructor(private val boxStore: BoxStore) {
    val featuresBox: Box<Features> = boxStore.boxFor(Features::class.java)


}
