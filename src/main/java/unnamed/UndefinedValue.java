/*
 * Script-style undefined value: it is falsy, reads as undefined text and as NaN, has no callable
 * functions, and equals any other UndefinedValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements BindingContext {
    @Override
    public final BindingContext call(String name, Result2 callback, ArrayList args) {
        // Any call throws IllegalStateException naming the function. For example, call("x")
        // reports Undefined has no function x.
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final String toText() {
        return "undefined";
    }

    @Override
    public final Iterator<BindingContext> iterator() {
        // Callers receive null here rather than an iterator, so they must check before iterating.
        return null;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final BindingContext getPrototype() {
        return BindingContext.UNDEFINED;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof UndefinedValue;
    }

    @Override
    public final int hashCode() {
        // The hash is the class's own, which matches equals treating all instances alike.
        return UndefinedValue.class.hashCode();
    }
}
