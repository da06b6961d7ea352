/*
 * Keeps a DialogController and an AlertDialog together as one fixed pair of references.
 */
package unnamed;

import android.app.AlertDialog;

public final class DialogHolder {
   public final DialogController controller;
   public final AlertDialog dialog;

   public DialogHolder(DialogController controller, AlertDialog dialog) {
      this.controller = controller;
      this.dialog = dialog;
   }
}
