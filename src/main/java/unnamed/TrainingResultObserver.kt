/*
 * Completes a deferred from the live data's current value. It uses null when the resource or its
 * data is missing, and the object itself when it is a Training.
 */
package unnamed

import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import kotlinx.coroutines.CompletableDeferred

class TrainingResultObserver(private val deferred: CompletableDeferred<LearningObject?>) : (ResourceLiveData<Resource<*>>) -> Unit {
    override fun invoke(liveData: ResourceLiveData<Resource<*>>) {
        val resourceData = liveData.value
        val data = resourceData?.data as LearningObject?

        if (resourceData == null || data == null) {
            deferred.complete(null)
            return
        }

        // Any other LearningObject leaves the deferred incomplete for a later invocation.
        data.takeIf { it is Training }?.let {
            deferred.complete(it)
            return
        }
    }
}
