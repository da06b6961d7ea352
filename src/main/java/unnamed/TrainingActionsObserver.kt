/*
 * Acts as a function whose behavior depends on variant. Variant 0 reads a list of training actions
 * from a LiveData's Resource, logs the count and each action, and completes the target deferred
 * with the list, or with null when no data exists. Any other variant returns a paging item's smart
 * card id, falling back to the position.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CompletableDeferred

class TrainingActionsObserver(
  private val target: Any,
  private val variant: Int,
) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    when (variant) {
      0 -> {
        val trainingActionsLiveData = p1 as LiveData<*>
        val value = trainingActionsLiveData.value as Resource<List<TrainingAction>>?
        val deferred = target as CompletableDeferred<List<TrainingAction>?>

        val data = value?.data

        if (data == null) {
          deferred.complete(null)
          return Unit
        }
        Timber.v("getTrainingActions ${data.size}")

        data.forEach {
          Timber.v("getTrainingActions ${it.actionName}")
          Timber.v("getTrainingActions ${it.isInUserTranscript}")
        }

        deferred.complete(data)
        return Unit
      }

      else -> {
        val position = p1 as Int

        // Key for the item: its smart card id when present, otherwise its position.
        val item = (target as PagingItems<*>).peek(position) as SmartCardModel?
        return item?.smartCardId ?: position
      }
    }
  }
}
