/*
 * Each get returns a new empty Stack behind a SoftReference, which the garbage collector may
 * clear.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.Stack;
import java.util.function.Supplier;

public final class SoftStackSupplier implements Supplier {
    @Override
    public final Object get() {
        Stack stack = new Stack();
        return new SoftReference(stack);
    }
}
