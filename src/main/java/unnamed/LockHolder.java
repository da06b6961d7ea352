/*
 * Holds one final Object, created with each instance, that can serve as a synchronization monitor.
 */
package unnamed;

public final class LockHolder {
    public final Object lock = new Object();
}
