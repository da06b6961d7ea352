/*
 * Injected holder that exposes the ObjectBox box for LXPFeature entities, opened once from the
 * given BoxStore.
 */
package unnamed

import com.zalnovik.learning.models.LXPFeature
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

class LxpFeatureStore @Inject constructor(val store: BoxStore) {

    val featureBox: Box<LXPFeature> = store.boxFor(LXPFeature::class.java)
}
