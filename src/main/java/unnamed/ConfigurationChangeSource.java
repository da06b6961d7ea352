/*
 * Lets callers add and remove listeners that receive Configuration objects.
 */
package unnamed;

import android.content.res.Configuration;

public interface ConfigurationChangeSource {

    void addOnConfigurationChangedListener(EventConsumer<Configuration> consumer);

    void removeOnConfigurationChangedListener(EventConsumer<Configuration> consumer);
}
