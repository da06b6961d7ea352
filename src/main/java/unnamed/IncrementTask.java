/*
 * Runnable that adds one to the shared Counters.counter through incrementAndGet each time it runs.
 */
package unnamed;

public final class IncrementTask implements Runnable {
    @Override
    public final void run() {
        Counters.counter.incrementAndGet();
    }
}
