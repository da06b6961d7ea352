/*
 * A single shared one-argument lambda, INSTANCE, that casts its argument to ValueSetter<Float> and
 * passes it to SemanticsHelper.setProgressBarRangeInfo with RangeInfo.ZERO.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionLambda(arity: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {

    override fun invoke(sliderStateValue: Any?) {
        SemanticsHelper.setProgressBarRangeInfo(sliderStateValue as ValueSetter<Float>, RangeInfo.ZERO)
    }

    companion object {
        @JvmField
        val INSTANCE = ActionLambda(1)
    }
}
