/*
 * Dialog button callback that runs a share request built from the texts, options and callbacks
 * captured at construction. It only acts while the controller still has a dialog. The order is
 * fixed: prepare, submit of the created request, finish, then notifying every listener in the
 * controller's registry.
 */
package unnamed;

import java.util.HashSet;

public final class ShareDialogListener implements ActionDialog.ButtonCallback {
   public final ShareController controller;
   public final String firstText;
   public final String secondText;
   public final ShareOptions options;
   public final ShareCallback firstCallback;
   public final ShareCallback secondCallback;

   public ShareDialogListener(ShareController controller, String firstText, String secondText, ShareOptions options, ShareCallback firstCallback, ShareCallback secondCallback) {
      this.controller = controller;
      this.firstText = firstText;
      this.secondText = secondText;
      this.options = options;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
   }

   /**
    * The action argument is ignored. The only gate is a non-null dialog on the controller, and a
    * null dialog makes the click do nothing.
    */
   public final void onClick(ActionDialog dialog, ActionDialog.Action action) {
      if (this.controller.getDialog() != null) {
         this.controller.prepare();
         ShareController controller = this.controller;
         ShareOptions options = this.options;
         ShareCallback firstCallback = this.firstCallback;
         ShareCallback secondCallback = this.secondCallback;
         String firstText = this.firstText;
         String secondText = this.secondText;
         // All request inputs come from the fields set at construction, so later clicks reuse the
         // same values.
         controller.submit(controller.createRequest(firstText, secondText, options, firstCallback, secondCallback));
         this.controller.finish();
         // Notify every registered listener.
         ListenerRegistry registry = this.controller.listenerRegistry;
         // The thread check runs before the listener set is walked.
         ThreadGuard.check();
         // Listeners are held in a HashSet, whose iteration order is unspecified, so no listener
         // can rely on being notified before another.
         for (RegistryListener listener : (HashSet<RegistryListener>) registry.listeners) {
            registry.notifyListener(listener);
         }
      }

   }
}
