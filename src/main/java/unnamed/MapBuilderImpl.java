/*
 * Builds an empty list multimap. It takes a new map from the keys builder, requires that map to be
 * empty, and installs it together with a supplier for the per-key lists.
 */
package unnamed;

import java.util.Map;

public final class MapBuilderImpl extends MultimapFactory.ValuesBuilder<Object, Object> {
    public final MultimapFactory.KeysBuilder keysBuilder;

    public MapBuilderImpl(MultimapFactory.KeysBuilder keysBuilder) {
        this.keysBuilder = keysBuilder;
    }

    public final ListMultimapImpl build() {
        Map map = this.keysBuilder.createMap();
        MultimapFactory.ListSupplier supplier = new MultimapFactory.ListSupplier<>();
        ListMultimapImpl multimap = new ListMultimapImpl<>();

        // A map that already holds entries is rejected before it is installed.
        Checks.checkArgument(map.isEmpty());
        multimap.map = map;
        multimap.factory = supplier;
        return multimap;
    }
}
