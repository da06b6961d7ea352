/*
 * Data binding for a details screen layout. The public constructor collects 18 views through vA3.j
 * using VIEW_IDS, and the private one casts the needed indexes into the superclass fields. It has
 * no variables, so its state is a dirty flag that starts at -1 (all bits set), is reset by b and
 * is raised to 1 by h.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.ui.PrimaryActionModernTextButton;
import com.google.android.material.appbar.AppBarLayout;

public final class DetailsBinding3 extends DetailsBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;

   public DetailsBinding3(Sh0 component, View root) {
      // The array size 18 covers indexes 0 to 17. VIEW_IDS assigns 2 to 17, while 0 and 1 are
      // filled without a map entry and are read as ConstraintLayouts below.
      this(component, root, vA3.j(component, root, 18, null, VIEW_IDS));
   }

   private DetailsBinding3(Sh0 component, View root, Object[] views) {
      // Index 2 is optional: when it is null, the superclass gets null instead of a
      // WorkNameDaoImpl binding. Other indexes are cast directly, so a layout whose view types
      // differ fails with ClassCastException.
      super(component, root, (AppBarLayout)views[6], (ConstraintLayout)views[13], (SwipeRefreshLayout)views[4], (PrimaryActionModernTextButton)views[16], (PrimaryActionModernTextButton)views[17], (Guideline)views[9], (Guideline)views[14], (Guideline)views[10], (Guideline)views[15], views[2] != null ? WorkNameDaoImpl.bind((View)views[2]) : null, (Toolbar)views[3]);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      ((ConstraintLayout)views[1]).setTag((Object)null);
      // p(root) runs before h(), so the root is handled before the dirty flag is raised and m() is
      // called.
      this.p(root);
      this.h();
   }

   static {
      VIEW_IDS.put(R$id.layoutCircleProgress, 2);
      VIEW_IDS.put(R$id.toolbar, 3);
      VIEW_IDS.put(R$id.detailsSwipeRefreshView, 4);
      VIEW_IDS.put(R$id.mainContent, 5);
      VIEW_IDS.put(R$id.appbar, 6);
      VIEW_IDS.put(R$id.toolbarLayout, 7);
      VIEW_IDS.put(R$id.detailsImageContainer, 8);
      VIEW_IDS.put(R$id.guidelineLeftLabel, 9);
      VIEW_IDS.put(R$id.guidelineRightLabel, 10);
      VIEW_IDS.put(R$id.loDetailsContentDetailsLabel, 11);
      VIEW_IDS.put(R$id.detailsFragmentModernContainer, 12);
      VIEW_IDS.put(R$id.btnLayout, 13);
      VIEW_IDS.put(R$id.guidelineLeftPrimaryAction, 14);
      VIEW_IDS.put(R$id.guidelineRightPrimaryAction, 15);
      VIEW_IDS.put(R$id.detailsTrainingPrimaryAction, 16);
      VIEW_IDS.put(R$id.detailsTrainingSecondaryAction, 17);
   }

   @Override
   public final void b() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean f() {
      synchronized(this) {
         // Reports pending work whenever any dirty bit is set, including the initial -1.
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void h() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean q(int variableId, Object value) {
      return true;
   }
}
