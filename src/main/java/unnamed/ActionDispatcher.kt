/*
 * Packs three unrelated actions into one zero-argument function, with kind choosing which runs on
 * target.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.transcript.LearningsFragment

class ActionDispatcher(private val target: Any, private val kind: Int) : () -> Any {
    /**
     * Only kind 0 returns a real value; other kinds return Unit, and a target of the wrong type
     * fails the cast.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (target as LearningsFragment).viewModelFactory
        1 -> {
            (target as (() -> Unit)).let { it(); Unit }
        }
        else -> {
            (target as UnifiedLoDetailFragment).let { it.findNavController().navigateBackToUnifiedDetail(); Unit }
        }
    }
}
