/*
 * Singleton ColumnScope whose two methods extend the given modifier with a layout element: one
 * sets horizontal alignment, the other gives weight 1.0.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.ranges.RangesKt;
import androidx.compose.foundation.layout.ColumnScope;

public final class RowModifierFactory implements ColumnScope {
   public static final RowModifierFactory INSTANCE = new RowModifierFactory();

   public final androidx.compose.ui.d horizontalAlign(androidx.compose.ui.d modifier, LayoutAlignment.Horizontal alignment) {
      return modifier.s(new HorizontalAlignElement(alignment));
   }

   // The weight is fixed at 1.0 here.
   public final androidx.compose.ui.d weighted(androidx.compose.ui.d modifier, boolean fill) {
      // With the weight fixed at 1.0, this check does not throw.
      if (!(1.0F > 0.0)) {
         throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
      }
      // With fill true, the child takes its whole weighted share; with false, it may be smaller.
      return modifier.s(new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), fill));
   }
}
