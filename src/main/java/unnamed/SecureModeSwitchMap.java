/*
 * Lookup table from SecureMode ordinals to switch case numbers: SecureOff 1, SecureOn 2, Inherit
 * 3.
 */
package unnamed;

public final class SecureModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SecureMode.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves its slot 0
        // instead of failing initialization.
        try {
            mapping[SecureMode.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecureMode.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecureMode.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
