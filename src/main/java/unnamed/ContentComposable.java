/*
 * Composable content for an app bar. On each invocation it wraps three inputs into composable
 * lambdas: the title, the label with its primary click, and the leading content with its enabled
 * flag and secondary click. It then hands them, with the system-bar insets, to
 * SliderComposables.appBar. All inputs are fixed at construction.
 */
package unnamed;

import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.WindowInsetsHolder;

public final class ContentComposable implements Function2 {
   public final String title;
   public final Function0<Unit> onPrimaryClick;
   public final String label;
   public final ComposableLambda leadingContent;
   public final boolean isEnabled;
   public final Function0<Unit> onSecondaryClick;

   public ContentComposable(String title, Function0 onPrimaryClick, String label, ComposableLambda leadingContent, boolean isEnabled, Function0 onSecondaryClick) {
      this.title = title;
      this.onPrimaryClick = onPrimaryClick;
      this.label = label;
      this.leadingContent = leadingContent;
      this.isEnabled = isEnabled;
      this.onSecondaryClick = onSecondaryClick;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      Composer composer = (Composer) arg1;
      // When the low two bits of the changed flags equal 2 and the composer reports active, the
      // body is skipped and the composer is only invalidated.
      if ((((Number) arg2).intValue() & 3) == 2 && composer.isActive()) {
         composer.invalidate();
      } else {
         // Each fixed integer key identifies its lambda to the composer across recompositions.
         ComposableLambda titleLambda = ComposableLambdaKt.composableLambda(composer, -419237309, true, new TitleContent(this.title));
         ComposableLambda actionLambda = ComposableLambdaKt.composableLambda(composer, -173429435, true, new ActionContent(this.label, this.onPrimaryClick));
         ComposableLambda actionsLambda = ComposableLambdaKt.composableLambda(composer, 1046422126, true, new TopAppBarActionsLambda(this.leadingContent, this.isEnabled, this.onSecondaryClick));
         InsetsSource insets = WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
         // The system-bar insets are limited to the default sides before they reach the bar.
         int sides = WindowInsetsSideConstants.defaultSides;
         SliderComposables.appBar(titleLambda, null, actionLambda, actionsLambda, 0.0F, new InsetsSidesFilter(insets, sides), null, composer, 3462, 210);
      }

      return Unit.INSTANCE;
   }
}
