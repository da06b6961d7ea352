/*
 * Composable lambda that renders the rating template's title as 20 sp bold text through
 * StyledText.render. It skips its group when the parameters are unchanged and the composer allows
 * skipping.
 */
package unnamed;

import com.zalnovik.learning.models.skills.RatingTemplateModelGQL;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class RatingTitleComposable implements Function2 {
   public final RatingTemplateState state;

   public RatingTitleComposable(RatingTemplateState state) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      Composer composer = (Composer) param1;
      int changed = ((Number) param2).intValue();
      // If the low two bits of changed are 2, the inputs are reported unchanged. The body is
      // skipped only in that case and only while the composer is skipping; otherwise the title is
      // emitted.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         androidx.compose.ui.d titleModifier = androidx.compose.foundation.layout.e.j(androidx.compose.ui.d.a.a, 16, 0.0F, 0.0F,
                 0.0F, 14);
         RatingTemplateModelGQL template = this.state.ratingTemplate;
         String title;
         // A missing template and a template without a title both render an empty string, so the
         // text call always runs when the body runs.
         if (template == null || (title = template.getTitle()) == null) {
            title = "";
         }

         StyledText.render(
                 title,
                 titleModifier,
                 TextUnitKt.getSp(20),
                 FontWeights.BOLD,
                 null,
                 0L,
                 1,
                 0,
                 0L,
                 0,
                 composer,
                 1576368,
                 944
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
