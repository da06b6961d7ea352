/*
 * Returns getValue() of the SessionFlags fetched from SessionFlagsHolder.SUPPLIER on every get
 * call.
 */
package unnamed;

public final class SessionSupplier implements FlagValueSupplier {
    @Override
    public final Object get() {
        return ((SessionFlags) SessionFlagsHolder.SUPPLIER.get()).getValue();
    }
}
