/*
 * get() reads ThreadLocalHolders.LOCAL on each call and returns that holder's value().
 */
package unnamed;

public final class ThreadLocalSupplier implements ValueProvider3 {
    @Override
    public final Object get() {
        return ((ThreadLocalHolder) ThreadLocalHolders.LOCAL.get()).value();
    }
}
