/*
 * Interface extending Menu without adding methods, so implementers provide the whole Menu API.
 */
package unnamed;

import android.view.Menu;

public interface MenuWrapper extends Menu {
}
