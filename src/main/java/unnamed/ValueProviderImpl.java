/*
 * Each get() fetches the current ValueHolder from ValueHolders.holder and returns its value.
 */
package unnamed;

public final class ValueProviderImpl implements ValueProvider3 {
    @Override
    public final Object get() {
        return ((ValueHolder) ValueHolders.holder.get()).get();
    }
}
