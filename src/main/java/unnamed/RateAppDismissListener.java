/*
 * Dialog click listener that records, in the view model's preferences, that the rate-app dialog
 * was dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class RateAppDismissListener implements DialogInterface.OnClickListener {
   public final RateAppDialogFragment fragment;

   public RateAppDismissListener(RateAppDialogFragment fragment) {
      this.fragment = fragment;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // Ignores which button fired, so any click sets IS_RATE_APP_DIALOG_DISMISSED to true.
      this.fragment.getRateAppDialogFragmentViewModel().preferences.putBoolean("IS_RATE_APP_DIALOG_DISMISSED", true);
   }
}
