/*
 * Provider that builds a new ContextSettingsProvider on every get, pairing the context held by one
 * provider with the SettingsConfig produced by the other.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory3 implements Provider {
    public final ContextProvider contextProvider;
    public final SettingsProvider settingsProvider;

    public ProviderFactory3(ContextProvider contextProvider, SettingsProvider settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new ContextSettingsProvider((Context) this.contextProvider.instance, (SettingsConfig) this.settingsProvider.get());
    }
}
