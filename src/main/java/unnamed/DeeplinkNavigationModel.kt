/*
 * Describes where a deep link leads: an id, a kind and an optional training, which alone decide
 * equality and the hash.
 */
package unnamed

import android.net.Uri
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

class DeeplinkNavigationModel(
  val loId: String,
  val type: DeeplinkType,
  val training: Training?
) {

  /**
   * These two are set after construction and ignored by equals and hashCode, so models differing
   * only here are equal.
   */
  var trainingAction: TrainingAction? = null
  var deeplinkUri: Uri? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeeplinkNavigationModel) return false

    if (loId != other.loId) return false
    if (type != other.type) return false
    if (training != other.training) return false

    return true
  }

  override fun hashCode(): Int {
    var result = loId.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + (training?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DeeplinkNavigationDataModel(loId=$loId, type=$type, training=$training)"
  }
}
