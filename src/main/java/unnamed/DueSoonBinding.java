package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.common.LearningRecyclerView;

public final class DueSoonBinding extends DueSoonBaseBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_IDS.put(R$id.guidelineLeft, 3);
      VIEW_IDS.put(R$id.guidelineRight, 4);
      VIEW_IDS.put(R$id.dueSoonSwipeRefresh, 5);
      VIEW_IDS.put(R$id.dueSoonRecyclerView, 6);
      VIEW_IDS.put(R$id.indeterminateProgressBar, 7);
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

   public DueSoonBinding(Sh0 component, View root, ProgressBar progressBar, Guideline guidelineLeft, Guideline guidelineRight, SwipeRefreshLayout swipeRefreshLayout, LearningRecyclerView recyclerView) {
      super(component, root, progressBar, guidelineLeft, guidelineRight, swipeRefreshLayout, recyclerView);
   }
}
