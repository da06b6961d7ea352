/*
 * Composes a SelectedFilterRow from SelectedFilterRowDefaults with a remembered EventHandler, a
 * modifier built on Modifier with UU.e and CornerShapes.defaultShape, and a text style remembered
 * from the white color resource.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.zalnovik.learning.R
import androidx.compose.ui.res.colorResource

public object SurfaceBoxComposable : Function3<ScrollController, y00, Int, Unit> {
  public override fun invoke(state: ScrollController, composer: y00, changed: Int) {
    // Masking changed with 0x11 gives 16 only for values like 0x10, and then, if composer.r() is
    // true, just composer.x() runs. Values 0x11 or 0x01 give 17 or 1 and build the row.
    if ((changed and 0x11) == 16 && composer.r()) {
      composer.x()
    } else {
      val defaults : SelectedFilterRowDefaults = SelectedFilterRowDefaults
      val modifier : Modifier = androidx.compose.foundation.a.b(
          androidx.compose.foundation.layout.f.e(Modifier, 0), UU.e, CornerShapes.defaultShape)
      // Handler is created once and kept in the composition
      composer.J(588930383)
      var remembered : Any? = composer.f()
      if (remembered === y00.a.a) {
        remembered = EventHandler()
        composer.C(remembered)
      }
      val handler : EventSource = remembered as EventSource
      composer.B()
      val style = defaults.rememberTextStyle(
          colorResource(R.color.white), 0L, composer, 1022)
      defaults.SelectedFilterRow(handler, modifier, style, false, 0L, composer, 196614, 24)
    }
  }
}
