/*
 * Boolean check backed by a flag defined once in the static block under a package URI, with a
 * default of false. check unboxes the flag's current value.
 */
package unnamed;

import android.net.Uri;

public final class IntegrationFlag implements BooleanCheck {
  public static final FlagValue DISABLE_INSTANCE_ID_FLAG;

  static {
    Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
    FlagBuilder flag =
        new FlagBuilder(uri, "", "", true, true);
    DISABLE_INSTANCE_ID_FLAG = flag.defineBoolean("measurement.integration.disable_firebase_instance_id", false);
  }

  @Override
  public final boolean check() {
    return (Boolean) DISABLE_INSTANCE_ID_FLAG.get();
  }
}
