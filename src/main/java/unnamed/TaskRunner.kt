/*
 * Runnable with two jobs. Kind 0 forwards a load event to the dispatcher reached through arg1,
 * with an Int and a period id from the arg2 pair and data from arg3 and arg4. Any other kind maps
 * each arg2 training for source arg4. It gives each a stored id, adds copies to arg3, and saves
 * them in one put.
 */
package unnamed

import android.util.Pair
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingSourceAPI

class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?, @JvmField val arg2: Any?,
    @JvmField val arg3: Any?, @JvmField val arg4: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = (arg1 as androidx.media3.exoplayer.k.a).`this$0`.h
                val pair = arg2 as Pair<*, *>
                dispatcher.dispatchEvent(
                    pair.first as Int?,
                    pair.second as MediaSourceInfo.PeriodId?,
                    arg3 as LoadEventData?,
                    arg4 as MediaLoadInfo?
                )
            }
            else -> {
                val store = arg1 as TrainingDataStore
                var trainings = store.allTrainingsQuery.find()
                var trainingObjects = trainings.associate { it.key to it.id }
                (arg2 as List<Training>).forEach {
                    // The id is 0 when no stored training shares the key; if several do, associate
                    // keeps the last one's id.
                    val trainingId = trainingObjects[it.key] ?: 0L
                    store.mapSourceSpecificFields(it, trainingId, arg4 as TrainingSourceAPI)
                    (arg3 as ArrayList<Training>).add(it.copy(id = trainingId))
                }
                store.trainingBox.put(arg3 as ArrayList<Training>)
            }
        }

    }
}
