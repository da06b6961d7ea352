/*
 * Wraps an int hyphenation mode and compares, hashes and prints it by that int alone.
 */
package unnamed;

import kotlin.jvm.JvmInline;

@JvmInline
public final class Hyphens {

    public final int value;

    public Hyphens(int value) {
        this.value = value;
    }

    public static final boolean equalsImpl(int i, int i2) {
        return i == i2;
    }

    public static String toStringImpl(int i) {
        // Only 1, 2 and Integer.MIN_VALUE have names; every other value, including 0, prints as
        // "Invalid".
        return equalsImpl(i, 1) ? "Hyphens.None" : equalsImpl(i, 2) ? "Hyphens.Auto" : equalsImpl(i, Integer.MIN_VALUE) ? "Hyphens.Unspecified" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Hyphens) && this.value == ((Hyphens) obj).value;
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, which matches equals.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.value);
    }
}
