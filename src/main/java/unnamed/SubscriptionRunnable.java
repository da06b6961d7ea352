/*
 * Runnable that hands the consumer in the AtomicReference a new SourceEvent for the source; the
 * reference is read at run time, so the latest consumer set receives it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionRunnable implements Runnable {
    public final EventSource source;
    public final AtomicReference consumerRef;

    public SubscriptionRunnable(EventSource source, AtomicReference consumerRef) {
        this.source = source;
        this.consumerRef = consumerRef;
    }

    @Override
    public final void run() {
        EventSource source = this.source;
        ((EventConsumer) this.consumerRef.get()).accept(new SourceEvent(source));
    }
}
