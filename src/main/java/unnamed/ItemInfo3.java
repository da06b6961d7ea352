/*
 * Contract exposing an item's name, description, enabled flag and ToastDuration settings.
 */
package unnamed;

public interface ItemInfo3 {
    public String getName();

    public String getDescription();

    public boolean isEnabled();

    public ToastDuration getSettings();
}
