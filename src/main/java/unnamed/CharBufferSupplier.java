/*
 * Each get call allocates and returns a new 2048-element char array.
 */
package unnamed;

import java.util.function.Supplier;

public final class CharBufferSupplier implements Supplier {
    @Override
    final public Object get() {
        return new char[2048];
    }
}
