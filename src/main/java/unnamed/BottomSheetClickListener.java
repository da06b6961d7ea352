/*
 * Click handler for two bottom sheets, chosen by kind: 0 dismisses the sheet, and any other value
 * navigates up from it.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.ui.GenericBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheetClickListener implements View.OnClickListener {
   public final int kind;
   public final BottomSheetDialogFragment target;

   public BottomSheetClickListener(BottomSheetDialogFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Target must be a GenericBottomSheetFragment for kind 0 and a SelectTeamMemberFragment
      // otherwise, or the cast throws ClassCastException.
      switch(this.kind) {
      case 0:
         ((GenericBottomSheetFragment)this.target).dismiss();
         break;
      default:
         NavHostFragment.findNavController((com.zalnovik.learning.goals.SelectTeamMemberFragment)this.target).navigateUp();
      }

   }
}
