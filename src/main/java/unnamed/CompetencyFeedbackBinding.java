/*
 * Data-binding class for a competency list screen: the constructor passes the prepared views
 * unchanged to CompetencyListBinding, and dirtyFlags, read and written under a lock on this,
 * records whether a rebind is pending. setVariable accepts every id, and onFieldChange never
 * reports a change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class CompetencyFeedbackBinding extends CompetencyListBinding {
   /**
    * Maps layout view ids to their slots in the bindings array; filled once in the static block.
    */
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   /**
    * Starts at 0, so nothing is pending until invalidateAll or requestRebind sets it to 1.
    */
   public long dirtyFlags;

   static {
      viewIdIndices.put(R.id.imageView5, 1);
      viewIdIndices.put(R.id.submitMessage, 2);
      viewIdIndices.put(R.id.submitSticker, 3);
      viewIdIndices.put(R.id.competencyRecyclerView, 4);
      viewIdIndices.put(R.id.progressBar, 5);
      viewIdIndices.put(R.id.itemEmptyState, 6);
      viewIdIndices.put(R.id.noitemImage, 7);
      viewIdIndices.put(R.id.noitemTitle, 8);
      viewIdIndices.put(R.id.noitemText, 9);
   }

   public CompetencyFeedbackBinding(DataBindingComponent bindingComponent, View root, RecyclerView competencyRecyclerView, Group itemEmptyState, SwipeRefreshLayout swipeRefreshLayout, ImageView noitemImage, TextView noitemText, TextView noitemTitle, ProgressBar progressBar, TextView submitMessage, Group submitSticker) {
      super(bindingComponent, root, competencyRecyclerView, itemEmptyState, swipeRefreshLayout, noitemImage, noitemText, noitemTitle, progressBar, submitMessage, submitSticker);
   }

   @Override
   public final void invalidateAll() {
      // Marks the binding dirty and schedules a rebind, so every view is refreshed.
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Read under the same lock the setters take.
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void requestRebind() {
      synchronized (this) {
         // Set before scheduling, so hasPendingBindings is already true once the rebind is queued.
         this.dirtyFlags = 1L;
      }

      this.scheduleRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns true for any id without storing the value.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // No field is observed, so a change never triggers a rebind.
      return false;
   }
}
