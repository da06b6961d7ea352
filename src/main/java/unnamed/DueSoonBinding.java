/*
 * Data binding for a list layout with a progress bar, two guidelines, a swipe refresh layout and a
 * LearningRecyclerView. It declares no variables, so its only state is a dirty flag that
 * invalidateAll raises and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

import com.zalnovik.learning.R;
import com.zalnovik.learning.common.LearningRecyclerView;

public final class DueSoonBinding extends LearningListBinding {
   /**
    * Assigns array indexes 3 to 7 to the layout ids; indexes 0 to 2 have no entry here.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_IDS.put(R.id.guidelineLeft, 3);
      VIEW_IDS.put(R.id.guidelineRight, 4);
      VIEW_IDS.put(R.id.dueSoonSwipeRefresh, 5);
      VIEW_IDS.put(R.id.dueSoonRecyclerView, 6);
      VIEW_IDS.put(R.id.indeterminateProgressBar, 7);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // The flag starts at 0, so nothing is pending until invalidateAll runs.
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Accepts every variable id and ignores the value.
      return true;
   }

   public DueSoonBinding(DataBindingComponent component, View root, ProgressBar progressBar, Guideline guidelineLeft, Guideline guidelineRight, SwipeRefreshLayout swipeRefreshLayout, LearningRecyclerView recyclerView) {
      super(component, root, progressBar, guidelineLeft, guidelineRight, swipeRefreshLayout, recyclerView);
   }
}
