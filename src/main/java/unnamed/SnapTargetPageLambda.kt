/*
 * Picks the page a pager should snap to and passes it through settle. A pending snap uses the
 * offset-based page. Otherwise a head value other than -1 is used directly; if head is -1, the
 * current offset decides.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.min

class SnapTargetPageLambda(val pagerState: DatabaseWriter) : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        var javaOutputStream: Int
        if (pagerState.pendingSnap.isEmpty()) {
            javaOutputStream = if (
                pagerState.head.readIntValue() != -1
            ) pagerState.head.readIntValue()
            else {
                // Threshold example: a velocity threshold of 200 px with pageSize 1000 gives
                // min(200, 500) / 1000 = 0.2. An offset of 0.3 therefore picks currentPage, or
                // currentPage + 1 when reversed.
                if (
                    abs(pagerState.currentOffset()) >= kotlin.math.abs(min(pagerState.density.toPx(LayoutMath.velocityThreshold), pagerState.pageSize() / 2f) / pagerState.pageSize().toFloat())
                ) {
                    if (pagerState.isReversed.value) pagerState.currentPage + 1 else pagerState.currentPage
                } else {
                    pagerState.pageFromOffset()
                }
            }
        } else {
            javaOutputStream = pagerState.pageFromOffset()
        }
        return pagerState.settle(javaOutputStream)
    }
}
