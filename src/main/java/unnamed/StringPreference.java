/*
 * Caches one string preference under a fixed key. getValue reads SharedPreferences only on its
 * first call, yielding null when the key is absent, and reuses that cached value afterwards.
 * setValue writes with apply, which is asynchronous, and updates the cache at once.
 */
package unnamed;

import android.content.SharedPreferences;

public final class StringPreference {

    public boolean loaded;

    public String cachedValue;

    public final PreferenceStore storage;

    public final String key;

    public StringPreference(PreferenceStore preferenceStore, String str) {
        this.storage = preferenceStore;
        // A null key fails here at construction time.
        Preconditions.checkNotNull(str);
        this.key = str;
    }

    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.storage.getPreferences().getString(this.key, null);
        }
        return this.cachedValue;
    }

    public final void setValue(String str) {
        SharedPreferences.Editor edit = this.storage.getPreferences().edit();
        edit.putString(this.key, str);
        edit.apply();
        this.cachedValue = str;
    }

}
