/*
 * Holds the state of a suspended call to
 * UnifiedDetailIntermediateFragment.saveSmartCardAndMarkRateLimit. The fields keep values across
 * the suspension, and resuming re-enters that method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.lxp.unified.UnifiedDetailIntermediateFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FragmentLoadContinuation(val fragment: UnifiedDetailIntermediateFragment, impl: ContinuationImpl) : ContinuationImpl(impl) {
    var savedFragment: UnifiedDetailIntermediateFragment? = null
    var savedCard: SmartCardModel? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps the low bits, so label 1
        // becomes 0x80000001.
        this.label = this.label or Integer.MIN_VALUE
        // Passes null as the second argument and this object as the continuation.
        return UnifiedDetailIntermediateFragment.saveSmartCardAndMarkRateLimit(this.fragment, null, this)
    }
}
