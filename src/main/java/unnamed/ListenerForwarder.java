/*
 * Forwards each request event to every listener in the holder's callbacks list, in list order,
 * with the same request and event type.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerForwarder implements NetworkRequest3.RequestListener {
    public final NetworkRequest3.ListenerHolder listeners;

    public ListenerForwarder(NetworkRequest3.ListenerHolder listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void onEvent(NetworkRequest3 networkRequest, NetworkRequest3.EventType eventType) {
        NetworkRequest3.ListenerHolder holder = this.listeners;

        // callbacks must be an ArrayList for this cast. A listener that changes that list during
        // the loop makes the iterator throw ConcurrentModificationException.
        for (NetworkRequest3.RequestListener requestListener : (ArrayList<NetworkRequest3.RequestListener>) holder.callbacks) {
            requestListener.onEvent(networkRequest, eventType);
        }
    }
}
