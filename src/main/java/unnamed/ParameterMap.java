/*
 * Holds a string-keyed map, stored as given, as an IdentifiedEvent whose getId returns null.
 */
package unnamed;

import java.util.Map;

public final class ParameterMap implements IdentifiedEvent {
    public final Map<String, Object> parameters;

    public ParameterMap(Map<String, ? extends Object> map) {
        this.parameters = (Map<String, Object>) map;
    }

    @Override
    public final String getId() {
        return null;
    }
}
