/*
 * Describes a named key whose values are combined by a two-argument merge function; constructors
 * that take no merger use DefaultMerger.INSTANCE, and toString prints the name.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey<T>
{
    public final String name;
    public final Function2<T, T, T> merger;
    /**
     * Stays false unless the constructor that takes the flag is used.
     */
    public boolean isMergeable;
    
    public AccessibilityKey(final String s) {
        this(s, (Function2<? super T, ? super T, ? extends T>)DefaultMerger.INSTANCE);
    }
    
    public AccessibilityKey(final Function2 function2, final boolean isMergeable, final String s) {
        this(s, (Function2<? super T, ? super T, ? extends T>)function2);
        this.isMergeable = isMergeable;
    }
    
    public AccessibilityKey(final String s, final Function2<? super T, ? super T, ? extends T> merger) {
        this.name = s;
        this.merger = (Function2<T, T, T>)merger;
    }
    
    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.name;
    }
}
