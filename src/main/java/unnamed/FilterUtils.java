/*
 * Holds a shared empty PathNode list and decides whether a color filter would leave drawing
 * unchanged.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterUtils {
    public static final List<PathNode> EMPTY_LIST = CollectionsKt.emptyList();

    static {
        int srgbId = ColorSpaces.srgbId;
    }

    public static final boolean isNoOpFilter(ColorFilterWrapper vu) {
        if (vu instanceof ColorFilterHolder) {
            ColorFilterHolder colorFilterHolder = (ColorFilterHolder) vu;

            // A holder counts as a no-op only with blend code 5 or 3. Any other filter object
            // counts as one only when it is null.
            return IntInlineValue.areEqual(colorFilterHolder.blendMode, 5) || IntInlineValue.areEqual(colorFilterHolder.blendMode, 3);
        } else {
            return vu == null;
        }
    }
}
