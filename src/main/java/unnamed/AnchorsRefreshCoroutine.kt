/*
 * A suspend callable that hands a helper two lambdas. The first reads the drag state's current
 * anchors. The second passes the drag state's anchorsObserver and the value it receives to the
 * scroll lambda.
 */
package unnamed

class AnchorsRefreshCoroutine(private val scrollSuspendLambda: ScrollSuspendLambda, private val anchoredDragState: AnchoredDragState<Any?>) {
    suspend operator fun invoke() {
        androidx.compose.material3.internal.a.a(
            {
                this@AnchorsRefreshCoroutine.anchoredDragState.getAnchors()
            },
            { this@AnchorsRefreshCoroutine.scrollSuspendLambda(this@AnchorsRefreshCoroutine.anchoredDragState.anchorsObserver, it) },
        )
    }
}
