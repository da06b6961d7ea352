/*
 * Suspending wrapper whose resume only calls fetchSettings on its owner.
 */
package unnamed

internal class SamplingCheckContinuation(private val owner: SessionSettings) {
  public suspend fun resume() {
    owner.fetchSettings()
  }
}
