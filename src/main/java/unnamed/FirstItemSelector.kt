/*
 * Returns the first element of a list. The element is cast to ApprovalCount when kind is 0 and to
 * TrainingSearchCriteria for any other kind. An empty list yields null.
 */
package unnamed

import com.zalnovik.learning.models.ApprovalCount
import com.zalnovik.learning.models.TrainingSearchCriteria
import kotlin.jvm.functions.Function1

class FirstItemSelector(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(items: Any?): Any? {
        return when (kind) {
            // A null input throws NullPointerException at the !! instead of returning null.
            0 -> (items as List<*>?)!!.firstOrNull() as ApprovalCount?
            else -> (items as List<*>?)!!.firstOrNull() as TrainingSearchCriteria?
        }
    }
}
