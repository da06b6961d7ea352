/*
 * Holds only color, fixed at Color2.Default, so any two instances compare equal and share one
 * hash; toString always reports rippleAlpha as null.
 */
package unnamed

internal class RippleConfig {
  private val color = Color2.Default

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RippleConfig) return false
    if (this.color != other.color) return false
    return true
  }

  override fun hashCode(): Int {
    return (color.hashCode() * 31)
  }

  override fun toString(): String {
    return (((("RippleConfiguration(color=" + Color2.describe(color)) + ", rippleAlpha=null") + ')'))
  }
}
