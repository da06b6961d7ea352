/*
 * Runs one of two callbacks, picked by kind. Kind 0 writes text into a MutableState, and any other
 * kind navigates to the curriculum launch destination with the given bundle. Both branches cast
 * target and argument without a check.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.zalnovik.learning.R

class LaunchCurriculumLambda (owner: Any, private val kind: Int): (Any?) -> Unit {
    private val target: Any = owner
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                // Text over 4000 characters is dropped and the state keeps its old value. Exactly
                // 4000 is accepted.
                if (text.length <= 4000) {
                    (target as MutableState<String>).value = text
                }
            }
            else -> {
                val bundle = p1 as Bundle
                (target as NavHolder).navController.navigate(R.id.launchCurriculum, bundle, null)
            }
        }
    }
}
