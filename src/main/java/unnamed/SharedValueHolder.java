/*
 * Holds one static, mutable SharedValue that stays null until it is assigned.
 */
package unnamed;

public final class SharedValueHolder {
    public static SharedValue cachedValue;
}
