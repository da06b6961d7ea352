/*
 * Equality policy comparing with ==, shared as companion b, with an int-mixing helper.
 */
package unnamed

class K73 : a33 {
  @JvmField val a: Int = 0

  override fun toString(): String = when (a) {
    0 -> "StructuralEqualityPolicy"
    else -> super.toString()
  }

  override fun a(a: Any?, b: Any?) = (a == b)

  companion object {
    @JvmField val b: K73 = K73()

    // Murmur3-style mixing of a single int
    @JvmStatic fun b(i: Int) = Integer.rotateLeft((i.toInt() * -862048943), 15) * 461845907
  }
}
