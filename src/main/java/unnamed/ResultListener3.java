/*
 * Callback with one method that receives a single ListenerResult.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(ListenerResult result);
}
