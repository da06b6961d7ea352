/*
 * Supplies 0f on every call, with ZERO as a shared instance.
 */
package unnamed

class ZeroFloatSupplier2 : Function0<Float> {
  override operator fun invoke() = 0f

  companion object {
    @JvmField val ZERO = ZeroFloatSupplier2()
  }
}
