/*
 * An abstract read-only item with a numeric ID, a name and an enabled flag.
 */
package unnamed;

public abstract class ItemInfo {
    public abstract int getId();

    public abstract String getName();

    public abstract boolean isEnabled();
}
