/*
 * Builds a table from LoadStatus ordinals to the case numbers 1 to 3, for SUCCESS, ERROR and
 * LOADING.
 */
package unnamed;

public final class LoadStatusMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[LoadStatus.values().length];
      // A constant that is missing at runtime only leaves its slot at 0 and does not stop
      // initialization.
      try {
         mapping[LoadStatus.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LoadStatus.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LoadStatus.LOADING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
