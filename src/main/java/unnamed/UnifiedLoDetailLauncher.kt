/*
 * Each invocation launches a coroutine in the supplied scope that shows an error message for the
 * detail fragment.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UnifiedLoDetailLauncher(
    private val dataSource: ConversationRepository,
    private val fragment: UnifiedLoDetailFragment,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        scope.launch { com.zalnovik.learning.lxp.unified.loDetail.ShowErrorMessage(fragment) }
    }
}
