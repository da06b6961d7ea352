/*
 * Task that saves a queue's pending strings to SharedPreferences as one string under the queue's
 * key.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsStringListWriter implements Runnable {
    public final TopicOperationQueue owner;

    public PrefsStringListWriter(TopicOperationQueue eventCache) {
        this.owner = eventCache;
    }

    @Override
    public final void run() {
        TopicOperationQueue eventCache = this.owner;
        // Holds the pending collection's lock, so code that also locks it cannot change it during
        // the loop.
        synchronized (eventCache.pending) {
            SharedPreferences.Editor edit = eventCache.preferences.edit();
            String key = eventCache.key;
            StringBuilder sb = new StringBuilder();
            for (String entry : eventCache.pending) {
                sb.append(entry);
                sb.append(eventCache.separator);
            }
            // Every entry, the last included, is followed by the separator, so a and b with a
            // comma are stored as "a,b,"; commit writes synchronously.
            edit.putString(key, sb.toString()).commit();
        }
    }
}
