/*
 * In-memory queue of topic operation strings, filled from SharedPreferences under the key
 * topic_operation_queue, where they are stored comma-separated. load builds a queue and, holding
 * the deque's monitor, clears it and refills it from the stored string. The executor passed in is
 * only kept in a field.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicOperationQueue {
    public final ScheduledThreadPoolExecutor executor;
    public final String key;
    public final ArrayDeque<String> pending;
    public final SharedPreferences preferences;
    public final String separator;

    public TopicOperationQueue(final SharedPreferences sharedPreferences, final ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.pending = new ArrayDeque<String>();
        this.preferences = sharedPreferences;
        this.key = "topic_operation_queue";
        this.separator = ",";
        this.executor = scheduledThreadPoolExecutor;
    }

    public static TopicOperationQueue load(final SharedPreferences sharedPreferences, final ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        final TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, scheduledThreadPoolExecutor);
        // Clearing and refilling happen under the deque's own monitor, so other code that locks
        // the same deque sees the load as one step.
        synchronized (topicOperationQueue.pending) {
            topicOperationQueue.pending.clear();
            final String string = topicOperationQueue.preferences.getString(topicOperationQueue.key, "");
            // Only a stored string containing a comma is parsed. "a,b," loads a and b, while "a"
            // with no comma loads nothing.
            if (!TextUtils.isEmpty(string) && string.contains(topicOperationQueue.separator)) {
                // A limit of -1 keeps trailing empty pieces, which the emptiness check below
                // drops, so "a,,b," gives a then b.
                final String[] split = string.split(topicOperationQueue.separator, -1);
                for (int length = split.length, i = 0; i < length; ++i) {
                    final String s = split[i];
                    if (!TextUtils.isEmpty((CharSequence)s)) {
                        topicOperationQueue.pending.add(s);
                    }
                }
            }
        }
        return topicOperationQueue;
    }
}
