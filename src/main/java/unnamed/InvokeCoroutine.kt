/*
 * Suspending extension on VV2 that simply awaits its b call.
 */
package unnamed

internal suspend fun VV2.invokeCoroutine() {
    b()
}
