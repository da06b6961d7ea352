/*
 * Returns isAvailable() of the AvailabilityFlags object fetched from
 * AvailabilityFlagsHolder.SUPPLIER on every get call.
 */
package unnamed;

public final class FlagSupplier2 implements ValueSupplier {
    @Override // unnamed.ValueSupplier
    public final Object get() {
        return ((AvailabilityFlags) AvailabilityFlagsHolder.SUPPLIER.get()).isAvailable();
    }
}
