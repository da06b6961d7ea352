/*
 * Interface that adds nothing beyond Compose's RowScope.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

public interface ResultMarker extends RowScope {
}
