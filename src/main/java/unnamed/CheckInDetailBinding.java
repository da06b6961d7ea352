/*
 * Data-binding class for a check-in detail screen. A static table maps view IDs to slots of a
 * 21-entry array that BaseViewHolder.mapBindings fills from the root view; the private constructor
 * casts those slots to their view types, hands them to the superclass and builds the included
 * details binding. Rebinding state is one dirtyFlags word guarded by the instance lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports whether it is nonzero,
 * and clearDirtyFlags resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.zalnovik.learning.R$id;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public final class CheckInDetailBinding extends DataBindingBase {
   /**
    * Slots 0 and 1 have no entry here; the constructor reads them as the root ConstraintLayout and
    * the NestedScrollView.
    */
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Starts with every bit set, so bindings count as pending until the constructor's invalidateAll
    * sets the word to 1.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdToIndex.put(R$id.topicsDetailContainer, 2);
      viewIdToIndex.put(R$id.guidelineLeft, 3);
      viewIdToIndex.put(R$id.guidelineRight, 4);
      viewIdToIndex.put(R$id.mainContent, 5);
      viewIdToIndex.put(R$id.userDetailLayout, 6);
      viewIdToIndex.put(R$id.checkInTitle, 7);
      viewIdToIndex.put(R$id.userTitleIcon1, 8);
      viewIdToIndex.put(R$id.userTitleIcon2, 9);
      viewIdToIndex.put(R$id.checkInWithParticipantName, 10);
      viewIdToIndex.put(R$id.frequency, 11);
      viewIdToIndex.put(R$id.btnLayout, 12);
      viewIdToIndex.put(R$id.followUpsButton, 13);
      viewIdToIndex.put(R$id.personalNotesButton, 14);
      viewIdToIndex.put(R$id.checkInInfoView, 15);
      viewIdToIndex.put(R$id.checkInInfoImage, 16);
      viewIdToIndex.put(R$id.checkInInfoMessage, 17);
      viewIdToIndex.put(R$id.restoreCheckInButton, 18);
      viewIdToIndex.put(R$id.progressBarContainer, 19);
      viewIdToIndex.put(R$id.progressBar, 20);
   }

   public CheckInDetailBinding(DataBindingComponent component, View root) {
      // The array size 21 must exceed the largest slot index in viewIdToIndex, which is 20.
      this(component, root, BaseViewHolder.mapBindings(component, root, 21, null, viewIdToIndex));
   }

   private CheckInDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Each cast must match the view type the layout has at that slot, or construction fails with
      // ClassCastException.
      super(component, root, (AppCompatTextView)bindings[17], (ConstraintLayout)bindings[15], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[10], (MaterialButton)bindings[13], (AppCompatTextView)bindings[11], (Guideline)bindings[3], (Guideline)bindings[4], (MaterialButton)bindings[14], (FrameLayout)bindings[19], (MaterialButton)bindings[18], bindDetails(bindings[2]), (ImageView)bindings[8], (ImageView)bindings[9]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      NestedScrollView scrollView = (NestedScrollView)bindings[1];
      scrollView.setTag((Object)null);
      setRootTag(root);
      // Runs last, after every view reference is stored, so the rebind it requests sees a complete
      // binding.
      this.invalidateAll();
   }

   // Binds the included details layout; a missing child view is reported by its resource name.
   private static DetailsBinding2 bindDetails(Object included) {
      // A null slot means the included layout is absent, and the details binding is then null as
      // well.
      if (included == null) {
         return null;
      }

      View detailsView = (View)included;
      // Children are checked in order: properties, divider, meeting date, meeting time, status
      // text; a DetailsBinding2 is built only when all five are found.
      int viewId = R$id.detailsProperties;
      LinearLayout properties = (LinearLayout)ViewFinder.findChildViewById(viewId, detailsView);
      if (properties != null) {
         viewId = R$id.divider;
         View divider = ViewFinder.findChildViewById(viewId, detailsView);
         if (divider != null) {
            viewId = R$id.meetingDate;
            AppCompatTextView meetingDate = (AppCompatTextView)ViewFinder.findChildViewById(viewId, detailsView);
            if (meetingDate != null) {
               viewId = R$id.meetingTime;
               AppCompatTextView meetingTime = (AppCompatTextView)ViewFinder.findChildViewById(viewId, detailsView);
               if (meetingTime != null) {
                  viewId = R$id.statusText;
                  AppCompatTextView statusText = (AppCompatTextView)ViewFinder.findChildViewById(viewId, detailsView);
                  if (statusText != null) {
                     ConstraintLayout detailsRoot = (ConstraintLayout)detailsView;
                     return new DetailsBinding2(properties, divider, meetingDate, meetingTime, statusText);
                  }
               }
            }
         }
      }

      // ViewId is updated before each lookup, so it names the first missing child; e.g. if divider
      // is absent, the message ends with the resource name of R$id.divider.
      String prefix = "Missing required view with ID: ";
      String resourceName = detailsView.getResources().getResourceName(viewId);
      String message = prefix.concat(resourceName);
      throw new NullPointerException(message);
   }

   @Override
   public final void clearDirtyFlags() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Checked under the same lock that clearDirtyFlags and invalidateAll take.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // RequestRebind is called outside the lock, after the flag is already set.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, int propertyId, Object object) {
      // Returns false for every field, so field changes never mark bindings dirty.
      return false;
   }

   @Override
   public final boolean onVariableChanged(int variableId, Object value) {
      // Reports every variable as handled.
      return true;
   }
}
