/*
 * Returns check() of the BooleanCheck fetched from BooleanCheckHolder.SUPPLIER, freshly on each
 * get call.
 */
package unnamed;

public final class BooleanCheckProvider implements FlagValueSupplier {
    @Override
    public final Object get() {
        return ((BooleanCheck) BooleanCheckHolder.SUPPLIER.get()).check();
    }
}
