/*
 * Provider whose get builds a new SharedViewModel on each call; the nested holder keeps one
 * provider instance.
 */
package unnamed;

public final class InstanceProvider implements InjectedProvider {
    @Override
    public final Object get() {
        return new SharedViewModel();
    }

    public static final class InstanceHolder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
