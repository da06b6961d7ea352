/*
 * Interface for vetting value changes, clearing, and storing float values by key.
 */
package unnamed;

public interface ValueListener2 {
    boolean canApply(ValueChange change);

    boolean canRemove(ValueChange change);

    void clear();

    void putFloat(String key, float value);

    void setFloatValue(String key, float value);
}
