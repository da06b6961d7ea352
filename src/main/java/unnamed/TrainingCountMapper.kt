/*
 * For kind 0, counts the trainingIds in the first TrainingIdList of a Resource, giving 0 when the
 * data is null or the list is empty. Any other kind applies SemanticsHelper2 to a SemanticsScope
 * and returns Unit.
 */
package unnamed

import com.zalnovik.learning.models.TrainingIdList

class TrainingCountMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> ((value as Resource<*>).data as List<TrainingIdList>?)?.firstOrNull()?.trainingIds?.size
                ?: 0
            else -> {
                val receiver = value as SemanticsScope
                SemanticsHelper2.applyTo(receiver)
                Unit
            }
        }
}
