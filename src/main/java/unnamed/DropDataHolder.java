/*
 * Exposes a drop-data content provider boundary object to callers.
 */
package unnamed;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;

public interface DropDataHolder {
    DropDataContentProviderBoundaryInterface getDropDataProvider();
}
