/*
 * Listener with empty default callbacks, so implementers override only what they need.
 */
package unnamed;

public interface StreamEventListener extends NodeProvider {
    default void onStateChanged(DrawScope3 state) {
    }

    default void onTimeUpdated(long uptimeMillis) {
    }
}
