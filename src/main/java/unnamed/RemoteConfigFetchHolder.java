/*
 * Builds the Firebase remote-config fetch component from the given collaborators and keeps it
 * alongside the cache store. LinkedHashSet keeps listeners in insertion order.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class RemoteConfigFetchHolder {
    public final CacheStore cacheStore;
    public final com.google.firebase.remoteconfig.internal.e fetcher;
    public final LinkedHashSet pendingListeners = new LinkedHashSet();

    public RemoteConfigFetchHolder(ConversationController conversationController, CacheStore cacheStore, com.google.firebase.remoteconfig.internal.c fetchHandler, ConfigCache2 configCache, Context context, String name, com.google.firebase.remoteconfig.internal.d metadataClient, ScheduledExecutorService executorService) {
        // Field initializers run before the constructor body, so pendingListeners already exists
        // when it is passed in here.
        this.fetcher = new com.google.firebase.remoteconfig.internal.e(conversationController, cacheStore, fetchHandler, configCache, context, name, this.pendingListeners, metadataClient, executorService);
        this.cacheStore = cacheStore;
    }
}
