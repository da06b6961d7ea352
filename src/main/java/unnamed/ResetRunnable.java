/*
 * Runnable that clears the controller's current value and then asks the controller to refresh.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
   public final ResettableController controller;

   public ResetRunnable(ResettableController controller) {
      this.controller = controller;
   }

   @Override
   public final void run() {
      // The value is cleared before refresh is called, so refresh runs with current set to null.
      this.controller.current = null;
      this.controller.refresh();
   }
}
