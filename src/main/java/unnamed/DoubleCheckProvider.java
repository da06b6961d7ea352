/*
 * Creates one value from a wrapped provider on the first get and returns that same value
 * afterwards, using double-checked locking over volatile fields.
 */
package unnamed;

public final class DoubleCheckProvider<T> implements Provider2<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2<T> provider;
    /**
     * A private sentinel marks "not yet created", so a provider that returns null still counts as
     * created and is not called again.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider2<T> provider) {
        this.provider = provider;
    }

    @Override
    public final T get() {
        T t = (T) this.instance;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            synchronized (this) {
                t = (T) this.instance;
                if (t == obj) {
                    t = this.provider.get();
                    this.instance = t;
                    // The provider reference is dropped after its single use, so whatever it holds
                    // can be collected.
                    this.provider = null;
                }
            }
        }
        return t;
    }
}
