/*
 * Callback that is handed the Exception when an operation fails.
 */
package unnamed;

public interface ErrorCallback2 {
	void onError(Exception exception);
}
