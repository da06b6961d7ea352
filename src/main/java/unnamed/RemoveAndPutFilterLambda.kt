/*
 * Builds a coroutine body that replaces the stored checklist filter for one user and observation:
 * it removes every filter with the matching key, then stores the new one and returns the put
 * result.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel_
import kotlinx.coroutines.CoroutineScope

internal fun removeAndPutFilter(
  repository: ObservationChecklistDao,
  userKey: String,
  observationId: Long,
  filter: MyChecklistFilterModel
): suspend CoroutineScope.() -> Long = {
  val existingFilter = repository.myChecklistFilterBox.query(
    MyChecklistFilterModel_.key.equal(MyChecklistFilterModel.makeKey(userKey, observationId))
  ).build().use { it.find() }
  for (filter in existingFilter) {
    repository.myChecklistFilterBox.remove(filter.id)
  }
  repository.myChecklistFilterBox.put(filter)
}
