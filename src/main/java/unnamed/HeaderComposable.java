/*
 * Compose lambda that shows the header text obtained from viewModel.localize. The text uses a
 * layout modifier built with 16, a 20sp size and TextDefaults.headerStyle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class HeaderComposable implements Function2 {
   public final SkillsViewModel viewModel;

   public HeaderComposable(SkillsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      ComposeContext composer = (ComposeContext) composerArg;
      // When the low two bits of changed are 2 and the composer reports it is active, only
      // invalidate is called. For example, changed 6 (binary 110) takes that path, and changed 3
      // draws the text.
      if ((((Number) changed).intValue() & 3) == 2 && composer.isActive()) {
         composer.invalidate();
      } else {
         androidx.compose.ui.d modifier = androidx.compose.foundation.layout.e.j(androidx.compose.ui.d.a.a, 16, 0.0F,
               0.0F, 0.0F, 14);
         SharedTextKt.SharedText(this.viewModel.localize("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.Header"), modifier, TextUnitKt.getSp(20), TextDefaults.headerStyle, null, 0L, 0, 0, 0L, 0, composer, 3504, 1008);
      }

      return Unit.INSTANCE;
   }
}
