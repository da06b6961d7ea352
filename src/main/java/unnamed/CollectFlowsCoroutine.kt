/*
 * Suspends while HexAndCoroutineUtils runs the given flow sources with this handler.
 */
package unnamed

suspend fun SuspendHandler.collectFlows(flows: List<FlowSource<Any>>) {
    HexAndCoroutineUtils.runAllSuspending(flows, this)
}
