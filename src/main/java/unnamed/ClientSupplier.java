/*
 * Returns what read() yields on the ClientFlags object fetched from ClientFlagsHolder.SUPPLIER at
 * each call.
 */
package unnamed;

public final class ClientSupplier implements ValueSupplier {
    @Override // unnamed.ValueSupplier
    public final Object get() {
        return ((ClientFlags) ClientFlagsHolder.SUPPLIER.get()).read();
    }
}
