/*
 * Callback interface with one method, onDispose, which takes no arguments and returns nothing.
 */
package unnamed;

public interface DisposableCallback {
   void onDispose();
}
