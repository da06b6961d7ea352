/*
 * Navigation argument holder for one boolean flag, which is read from a Bundle and compared by
 * value.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class CheckInsStep2FragmentArgs implements NavArgs {
   public final boolean isNavigateToStep2;

   /**
    * Defaults to false, the same value fromBundle gives when the key is absent.
    */
   public CheckInsStep2FragmentArgs() {
      this(false);
   }

   public CheckInsStep2FragmentArgs(boolean isNavigateToStep2) {
      this.isNavigateToStep2 = isNavigateToStep2;
   }

   @JvmStatic
   public static final CheckInsStep2FragmentArgs fromBundle(Bundle bundle) {
      // NavArgsChecker decides whether the key is present. A missing key gives false rather than a
      // read from the bundle.
      boolean isNavigateToStep2 = NavArgsChecker.hasArgument(bundle, "bundle", CheckInsStep2FragmentArgs.class, "isNavigateToStep2") ? bundle.getBoolean("isNavigateToStep2") : false;
      return new CheckInsStep2FragmentArgs(isNavigateToStep2);
   }

   /**
    * Two instances are equal exactly when their flags match, and the same instance short-circuits
    * to true.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof CheckInsStep2FragmentArgs)) {
            return false;
         }

         CheckInsStep2FragmentArgs args = (CheckInsStep2FragmentArgs)other;
         if (this.isNavigateToStep2 != args.isNavigateToStep2) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return Boolean.hashCode(this.isNavigateToStep2);
   }

   public String toString() {
      return "CreateCheckInsStep2FragmentArgs(isNavigateToStep2=" + this.isNavigateToStep2 + ')';
   }
}
