/*
 * Runnable that loads the stored value for the owner's current account under
 * StorageKeys.DEFAULT_KEY into a shared AtomicReference, then wakes a thread waiting on that
 * reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingFetchTask implements Runnable {
    public final AtomicReference result;
    public final MeasurementService2 owner;

    public BlockingFetchTask(MeasurementService2 measurementService2, AtomicReference atomicReference) {
        this.result = atomicReference;
        this.owner = measurementService2;
    }

    @Override
    public final void run() {
        synchronized (result) {
            try {
                result.set(owner.text.store.load(owner.text.getAccount().getId(), StorageKeys.DEFAULT_KEY));
            } finally {
                // notify runs in finally, so a waiter wakes even when load throws; the reference
                // then keeps whatever value it held before.
                result.notify();
            }
        }
    }
}
