/*
 * Builds a new SurfaceSyncGroup with a fixed name on each call.
 */
package unnamed;

import android.window.SurfaceSyncGroup;

public final class SyncGroupFactory {
  public static SurfaceSyncGroup create() {
    return new SurfaceSyncGroup("exo-sync-b-334901521");
  }
}
