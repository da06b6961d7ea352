/*
 * The kind picks the transform: 0 capitalizes a String input, and any other kind returns the
 * list's first TrainingDetail or null.
 */
package unnamed

import com.zalnovik.learning.models.TrainingDetail

class TrainingDetailMapper(
    private val kind: Int,
    ) : Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> TextFormatUtils.capitalize(it as String)
            else -> (it as List<TrainingDetail>).firstOrNull()
        }
    }
}
