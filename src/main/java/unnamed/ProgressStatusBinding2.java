/*
 * Data-binding class that shows a progress indicator with percentage text and shows or hides the
 * progress views together. Each setter records which input changed as a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags and updates only the views
 * whose inputs changed. Bit 1 marks visible, bit 2 marks progress, and bit 4, set by
 * invalidateAll, marks both.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.databinding.DataBindingComponent;

public final class ProgressStatusBinding2 extends BaseProgressBinding {
   /**
    * Maps the layout's view ids to indices 5 through 13.
    */
   public static final SparseIntArray VIEW_ID_VALUES = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_VALUES.put(R.id.tvDueDateLabel, 5);
      VIEW_ID_VALUES.put(R.id.tvDueDateValue, 6);
      VIEW_ID_VALUES.put(R.id.dividerLineView, 7);
      VIEW_ID_VALUES.put(R.id.barrierMid, 8);
      VIEW_ID_VALUES.put(R.id.tvStatusLabel, 9);
      VIEW_ID_VALUES.put(R.id.tvStatusValue, 10);
      VIEW_ID_VALUES.put(R.id.barrierTop, 11);
      VIEW_ID_VALUES.put(R.id.progressIndicator, 12);
      VIEW_ID_VALUES.put(R.id.statusGroup, 13);
   }

   public ProgressStatusBinding2(
      DataBindingComponent bindingComponent,
      View root,
      View dividerLine,
      androidx.constraintlayout.widget.ConstraintLayout parent,
      LinearProgressIndicator progressIndicatorScorm,
      androidx.constraintlayout.widget.Group statusGroup,
      LinearProgressIndicator progressIndicator,
      androidx.appcompat.widget.AppCompatTextView tvDueDateLabel,
      androidx.appcompat.widget.AppCompatTextView tvDueDateValue,
      androidx.appcompat.widget.AppCompatTextView tvStatusLabel,
      androidx.appcompat.widget.AppCompatTextView tvStatusValue
   ) {
      super(
         bindingComponent,
         root,
         dividerLine,
         parent,
         progressIndicatorScorm,
         statusGroup,
         progressIndicator,
         tvDueDateLabel,
         tvDueDateValue,
         tvStatusLabel,
         tvStatusValue
      );
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns instead of ORing: bit 4 alone matches both mask 5 and mask 6 in
         // executeBindings, so every bound view is refreshed.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Id 70 is routed to setVisible and 15 to setProgress. Any other id returns false to report
      // that it was not handled.
      if (70 == variableId) {
         this.setVisible((Boolean)variable);
      } else if (15 == variableId) {
         this.setProgress((Integer)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setProgress(int progress) {
      this.progress = progress;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(15);
      this.requestRebind();
   }

   @Override
   public final void setVisible(Boolean visible) {
      this.visible = visible;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(70);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Reading and clearing under the lock means a setter that runs during this pass sets new
         // bits and requests another rebind, so its change is not lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean visible = this.visible;
      int progress = this.progress;
      long visibleDirty = flags & 5L;
      int visibility = 0;
      if (visibleDirty != 0L) {
         boolean isVisible = BindingUtils.safeUnbox(visible);
         if (visibleDirty != 0L) {
            flags |= isVisible ? 16L : 8L;
         }
         if (!isVisible) {
            // 8 is View.GONE; otherwise visibility stays 0, View.VISIBLE.
            visibility = 8;
         }
      }
      long progressDirty = 6L & flags;
      // Example: progress 40 with only bit 2 dirty gives flags & 5 = 0, so visibility is left
      // alone, while the text becomes 40 followed by the percentage string resource.
      String progressText = progressDirty != 0L
         ? progress + this.root.getResources().getString(R.string.percentage_sym)
         : null;
      // Divider, indicator, group and root all get the same visibility, so hiding removes the
      // whole block.
      if ((flags & 5L) != 0L) {
         this.dividerLine.setVisibility(visibility);
         this.progressIndicator.setVisibility(visibility);
         this.statusGroup.setVisibility(visibility);
         this.root.setVisibility(visibility);
      }
      if (progressDirty != 0L) {
         this.progressIndicator.setProgress(progress);
         TextViewBindingAdapter.setText(this.root, progressText);
      }
   }
}
