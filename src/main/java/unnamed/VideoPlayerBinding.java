/*
 * Data-binding class for a video player layout: it finds the layout's views by id, passes the
 * guidelines, full-screen container and WebView to VideoPlayerLayoutBinding, and tags the root.
 * dirtyFlags, read and written under a lock on this, tells hasPendingBindings whether a rebind is
 * outstanding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class VideoPlayerBinding extends VideoPlayerLayoutBinding {
   /**
    * Each view id's slot in the bindings array; slot 0 holds the root, which is why mapBindings is
    * asked for 5 slots.
    */
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   /**
    * Starts as -1 with all bits set, so bindings count as pending from the start.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdIndices.put(R.id.guidelineLeft, 1);
      viewIdIndices.put(R.id.guidelineRight, 2);
      viewIdIndices.put(R.id.fullScreenContainer, 3);
      viewIdIndices.put(R.id.webViewVideoPlayer, 4);
   }

   public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
      // Gathers the root and the four listed views into an array indexed by those slots.
      this(bindingComponent, root, DataBindingBase.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
   }

   private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (FrameLayout) bindings[3], (Guideline) bindings[1], (Guideline) bindings[2], (WebView) bindings[4]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // After the root's own tag is cleared, this attaches the binding to the root view.
      this.setRootTag(root);
      // Replaces the initial -1 with 1; both are non-zero, so bindings stay pending.
      this.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      // Marks the flags dirty and schedules a rebind.
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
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
         this.dirtyFlags = 1L;
      }

      this.scheduleRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Accepts any id without storing the value.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
