/*
 * Picks a one-argument callback by kind. Kind 0 navigates with SharedWithMeCheckinsDetailAction
 * built from the String argument and returns Unit. Any other kind returns whether the IntArray
 * target contains the action's actionId.
 */
package unnamed

import androidx.navigation.NavController
import com.zalnovik.learning.models.TrainingAction

class TrainingActionCallback(private val target: Any, private val kind: Int) : Function1<Any?, Any> {
  override fun invoke(p: Any?): Any {
    when (kind) {
      0 -> {
        (target as NavController).navigate(SharedWithMeCheckinsDetailAction(p as String))
        return Unit
      }
      else -> return (target as kotlin.IntArray).contains((p as TrainingAction).actionId)
    }
  }
}
