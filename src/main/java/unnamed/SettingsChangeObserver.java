/*
 * Content observer that, on any change notification, sets the owner's changed flag to true. This
 * observer only ever raises the flag.
 */
package unnamed;

import android.database.ContentObserver;

public final class SettingsChangeObserver extends ContentObserver
{
    public final ChangeTracker owner;

    public SettingsChangeObserver(ChangeTracker settingsViewModel)
    {
        // A null Handler is passed, so no looper is given for dispatching change callbacks.
        super(null);
        this.owner = settingsViewModel;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z)
    {
        this.owner.changed.set(true);
    }
}
