/*
 * Draws a shaped indicator whose content crossfades when enabled changes. It folds per-argument
 * comparison results into a dirty bit set and may skip the body. Otherwise it fills in the default
 * colors and distance, builds a modifier chain and a layout node, and emits the content. It always
 * registers a JA2 lambda so the call can run again.
 */
package unnamed

import androidx.compose.ui.Modifier

object KA2 {
  @JvmField val b: iJ2 = jJ2.a

  @JvmField val c: Float = 80f

  @JvmField val d: Float = rC0.c

  fun a(
    state: aB2,
    enabled: Boolean,
    modifier: Modifier,
    containerColor: Long,
    contentColor: Long,
    distance: Float,
    composer: y00,
    changed: Int,
  ) {
    val composerImpl: D00 = composer.o(-1076870256)
    // Each argument contributes one of two bits depending on what composerImpl returns for it: 4
    // or 2 for state, 32 or 16 for enabled, 256 or 128 for modifier.
    var dirty = changed or (if (composerImpl.I(state)) 4 else 2) or (if (composerImpl.c(enabled)) 32 else 16) or
      (if (composerImpl.I(modifier)) 256 else 128) or 0x12400
    // The bit for this object is computed only when changed carries none of the 0x180000 bits.
    if ((changed and 0x180000) == 0) {
      dirty = dirty or (if (composerImpl.I(this)) 1048576 else 524288)
    }
    var actualContainerColor = containerColor
    var actualContentColor = contentColor
    var actualDistance = distance
    // The body is skipped only when the masked bits equal 599186 and r() is true. The restart
    // lambda below is still registered in that case.
    if ((0x92493 and dirty) == 599186 && composerImpl.r()) {
      composerImpl.x()
    } else {
      composerImpl.p0()
      val dirtyAfterDefaults: Int
      // When bit 1 of changed is set and a0() is false, the passed colors and distance are kept.
      // Otherwise, both color values and the distance are replaced.
      if ((changed and 1) != 0 && !composerImpl.a0()) {
        composerImpl.x()
        dirtyAfterDefaults = dirty and 0x7fc00.inv()
      } else {
        // Colors come from the current color scheme
        val colorSchemeLocal: j63 = jV.a
        actualContainerColor = (composerImpl.v(colorSchemeLocal) as hV).G
        actualContentColor = (composerImpl.v(colorSchemeLocal) as hV).s
        // The default distance is c, which is 80f.
        actualDistance = c
        dirtyAfterDefaults = dirty and 0x7fc00.inv()
      }
      composerImpl.U()
      // The same shape is passed both to SA2 and to the outer background call.
      val shape = b
      val indicatorModifier = androidx.compose.foundation.a.b(
        androidx.compose.ui.graphics.a.a(
          androidx.compose.ui.draw.a.c(androidx.compose.foundation.layout.f.m(modifier, UA2.d), RA2.a),
          SA2(state, enabled, actualDistance, d, shape)
        ),
        actualContainerColor,
        shape
      )
      val measurePolicy: GU1 = Ox.e(n7.a.e, false)
      val compoundKeyHash = composerImpl.P
      val localMap: Go2 = composerImpl.P()
      val materializedModifier = androidx.compose.ui.c.c(composerImpl, indicatorModifier)
      val nodeFactory = x00.a.b
      composerImpl.q()
      if (composerImpl.O) {
        composerImpl.u(nodeFactory)
      } else {
        composerImpl.A()
      }
      Lu3.a(composerImpl, measurePolicy, x00.a.f)
      Lu3.a(composerImpl, localMap, x00.a.e)
      val setCompositeKeyHash = x00.a.g
      // The hash setter runs when O is set or when f() differs from the stored compound hash.
      if (composerImpl.O || composerImpl.f() != compoundKeyHash) {
        bP1.a(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
      }
      Lu3.a(composerImpl, materializedModifier, x00.a.d)
      // Crossfades the content whenever [enabled] changes
      he0.b(
        enabled,
        null,
        Ee.d(100, 0, null, 6),
        null,
        HY.b(167807595, IA2(actualContentColor, state), composerImpl),
        composerImpl,
        dirtyAfterDefaults shr 3 and 0xe or 0x6180
      )
      composerImpl.T(true)
    }
    // Recomposition calls this again with the same arguments
    val scope: CD2? = composerImpl.V()
    if (scope != null) {
      // Captures the resolved colors and distance rather than the raw arguments, so a rerun uses
      // the defaulted values.
      scope.d = JA2(this, state, enabled, modifier, actualContainerColor, actualContentColor, actualDistance, changed)
    }
  }
}
