/*
 * One function class serves two lookups chosen by kind. Kind 0 maps a position to a smart card id,
 * and any other value completes a deferred with legacy training info.
 */
package unnamed

import com.zalnovik.learning.models.TrainingLegacyInfo
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CompletableDeferred

class SmartCardLookupFunction(private val source: Any, private val kind: Int) : (Any) -> Any {
    override fun invoke(t: Any): Any {
        return when (kind) {
            0 -> {
                val id = t as Int
                // If there is no item at the position or its smartCardId is null, the input index
                // itself is returned.
                val smartCardModel = (source as ItemSource<*>).itemAt(id) as SmartCardModel?
                smartCardModel?.smartCardId ?: t
            }
            else -> {
                val holder = t as ValueHolder<*>
                val legacyInfo = (holder.value as Resource<*>?)?.data as TrainingLegacyInfo?
                val deferred = source as CompletableDeferred<TrainingLegacyInfo>
                // A missing resource or null data fails the deferred, so callers awaiting it get
                // the exception.
                if (legacyInfo == null) {
                    deferred.completeExceptionally(RuntimeException("Unable to fetch legacy info"))
                } else {
                    deferred.complete(legacyInfo)
                }
                Unit
            }
        }
    }
}
