/*
 * Kotlin inline value class that wraps an int control kind and gives it value equality and a
 * readable name.
 */
package unnamed;

import kotlin.jvm.JvmInline;

@JvmInline
public final class ControlType {
    public final int value;

    public ControlType(int value) {
        this.value = value;
    }

    /**
     * This is a plain int comparison, which toString uses to match each known kind.
     */
    public static final boolean areEqual(int first, int second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof ControlType) {
            if (this.value == ((ControlType) obj).value) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        // Values 0 to 6 map to names, and any other value yields Unknown. For example, 4 gives
        // Tab, while 9 or -1 gives Unknown.
        return areEqual(i, 0) ? "Button" : areEqual(i, 1) ? "Checkbox" : areEqual(i, 2) ? "Switch" : areEqual(i, 3) ? "RadioButton" : areEqual(i, 4) ? "Tab" : areEqual(i, 5) ? "Image" : areEqual(i, 6) ? "DropdownList" : "Unknown";
    }
}
