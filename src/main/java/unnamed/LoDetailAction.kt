/*
 * Runs one of two actions chosen by kind. Any nonzero kind launches a LoDetailLaunchBlock for the
 * fragment payload in the owner coroutine scope. Kind 0 passes the SkillGQL payload and true to
 * the owner ResultHandler's callback.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.loDetail.LoDetailLaunchBlock
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.models.skills.SkillGQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoDetailAction(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : Function0<Unit> {

    override fun invoke() {
        if (kind != 0) {
            val block = LoDetailLaunchBlock(payload as UnifiedLoDetailFragment, null)
            (owner as CoroutineScope).launch(block = block)
        } else {
            (owner as ResultHandler).callback.invoke(
                payload as SkillGQL,
                true
            )
        }
    }
}
