/*
 * Runnable that applies a posted connectivity value to the shared holder and tells the holder's
 * listener when the value flips.
 */
package unnamed;

public final class NetworkStateRunnable implements Runnable {
    public final NetworkCallbackWrapper callback;
    public final boolean connected;

    public NetworkStateRunnable(NetworkCallbackWrapper callback, boolean connected) {
        this.callback = callback;
        this.connected = connected;
    }

    @Override
    public final void run() {
        NetworkStateHolder networkStateHolder = this.callback.outer;
        // The holder's flag is read and written here without locking, so the run must happen on
        // the main thread. For example, with false stored and true posted, the holder stores true
        // and reports true once.
        MainThread.assertMainThread();
        boolean wasConnected = networkStateHolder.connected;
        boolean isConnected = this.connected;
        networkStateHolder.connected = isConnected;
        // Only notify when the connectivity state actually changed.
        if (wasConnected != isConnected) {
            networkStateHolder.listener.onConnectionChanged(isConnected);
        }
    }
}
