/*
 * A callback with start and stop events; neither method uses the type parameter S.
 */
package unnamed;

public interface StartStopCallback<S> {
    void onStart();

    void onStop();
}
