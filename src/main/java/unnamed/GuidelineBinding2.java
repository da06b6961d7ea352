/*
 * Abstract binding base that keeps a layout's left and right guidelines and passes 0 to the vA3
 * constructor along with the component and root view.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

public abstract class GuidelineBinding2 extends vA3 {
   public static final int DEFAULT_FLAGS;
   public final Guideline leftGuideline;
   public final Guideline rightGuideline;

   static {
      DEFAULT_FLAGS = 0;
   }

   public GuidelineBinding2(Sh0 component, View root, Guideline leftGuideline, Guideline rightGuideline) {
      super(component, root, 0);
      this.leftGuideline = leftGuideline;
      this.rightGuideline = rightGuideline;
   }
}
