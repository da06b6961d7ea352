/*
 * Holds the suspended state of SearchViewModel.loadContentSourceFilter. Resuming stores the
 * result, sets the sign bit of label and calls that function again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState8(val outer: SearchViewModel, impl: ContinuationImpl?) : ContinuationImpl(impl) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return SearchViewModel.loadContentSourceFilter(outer, null, this)
    }
}
