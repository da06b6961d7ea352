/*
 * Looks up string resources by name in the package that owns a known library string resource. That
 * package is resolved once, from the context's resources, when the object is built.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R$string;

public final class ResourceLookup {
   public final Resources resources;
   public final String packageName;

   public ResourceLookup(Context context) {
      Preconditions.checkNotNull(context);
      this.resources = context.getResources();
      this.packageName = this.resources.getResourcePackageName(R$string.common_google_play_services_unknown_issue);
   }

   public final String getStringByName(String fieldName) {
      int resourceId = this.resources.getIdentifier(fieldName, "string", this.packageName);
      // getIdentifier returns 0 for an unknown name, which becomes null without getString being
      // called.
      return resourceId == 0 ? null : this.resources.getString(resourceId);
   }
}
