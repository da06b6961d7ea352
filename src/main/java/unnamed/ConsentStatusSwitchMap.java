/*
 * Maps each ConsentStatus ordinal to a fixed case number from 1 to 4, so a switch can branch on
 * stable numbers.
 */
package unnamed;

public final class ConsentStatusSwitchMap {
   public static final int[] $SwitchMap$unnamed$ConsentStatus = new int[ConsentStatus.values().length];

   static {
      // Each assignment has its own guard, so a constant that is missing at runtime leaves its
      // slot at 0 and the class still initializes.
      try {
         $SwitchMap$unnamed$ConsentStatus[ConsentStatus.POLICY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ConsentStatus[ConsentStatus.GRANTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ConsentStatus[ConsentStatus.DENIED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ConsentStatus[ConsentStatus.UNINITIALIZED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
   }
}
