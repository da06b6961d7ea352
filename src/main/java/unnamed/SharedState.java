/*
 * Global mutable map and a separate lock object, both shared by every caller.
 */
package unnamed;

import java.util.HashMap;

public final class SharedState {
   public static final HashMap REGISTRY = new HashMap();
   public static final Object LOCK = new Object();
}
