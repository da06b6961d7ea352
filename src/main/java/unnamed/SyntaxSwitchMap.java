/*
 * Maps Syntax ordinals to switch cases: PROTO3 maps to 1 and all others stay 0.
 */
package unnamed;

public final class SyntaxSwitchMap {
    public static final int[] map = new int[Syntax.values().length];

    static {
        try {
            map[Syntax.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
