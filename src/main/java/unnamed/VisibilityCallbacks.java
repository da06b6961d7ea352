/*
 * Callback contract with separate hooks for show, hide and reset.
 */
package unnamed;

public interface VisibilityCallbacks {
   void onShow();

   void onHide();

   void onReset();
}
