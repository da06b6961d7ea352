/*
 * Exposes two boolean measurement flags, one for client-scoped and one for service-scoped item
 * custom parameters. Both are created once, in the static block, from one factory with a default
 * of true.
 */
package unnamed;

import android.net.Uri;

public final class ClientFlags implements ItemScopedParamsFlags {
   public static final Flag clientScopedFlag;
   public static final Flag serviceScopedFlag;

   static {
      Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
      FlagFactory factory = new FlagFactory(uri, "", "", true, true);
      clientScopedFlag = factory.createFlag("measurement.item_scoped_custom_parameters.client", true);
      serviceScopedFlag = factory.createFlag("measurement.item_scoped_custom_parameters.service", true);
   }

   @Override
   public final boolean isClientScopedEnabled() {
      // Unboxes the flag's current value, so a null value would throw a NullPointerException here.
      return (Boolean)clientScopedFlag.get();
   }

   @Override
   public final boolean isServiceScopedEnabled() {
      return (Boolean)serviceScopedFlag.get();
   }
}
