/*
 * Holds one mutable HashMap, created with an initial capacity of three.
 */
package unnamed;

import java.util.HashMap;

public final class CacheHolder {
	public final HashMap cache = new HashMap(3);
}
