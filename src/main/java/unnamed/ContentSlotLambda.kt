/*
 * Recompose callback that calls IndicatorRadius.Indicator again with the captured flags, modifier
 * and color scheme. It sets the lowest bit of changed and ignores the incoming flags.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentSlotLambda(val primaryFlag: Boolean, val modifier: Modifier, val secondaryFlag: Boolean, val colorScheme: ColorSchemeHolder, val changed: Int, val defaults: Int) : Lambda<Unit>(2), Function2<SlotComposer, Int, Unit> {
  override fun invoke(composer: SlotComposer, flags: Int) {
    IndicatorRadius.Indicator(primaryFlag,modifier,secondaryFlag,colorScheme,composer,RecomposeFlags.updateChangedFlags(changed or 1),defaults)
  }
}
