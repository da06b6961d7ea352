/*
 * Pairs a config provider with a string map that starts empty and is wrapped by
 * Collections.synchronizedMap. Single calls on the map are synchronized, but iterating it needs
 * the caller to lock the map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigCache {
    public final Provider2<EventConnector> configProvider;
    public final Map<String, String> values;

    public ConfigCache(Provider2<EventConnector> provider2) {
        this.values = Collections.synchronizedMap(new HashMap());
        this.configProvider = provider2;
    }
}
