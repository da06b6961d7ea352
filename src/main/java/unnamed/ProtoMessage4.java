/*
 * Protobuf lite style message with a status field and a list field. m handles the runtime's
 * numbered operations, and getStatus turns the raw status into an enum number.
 */
package unnamed;

public final class ProtoMessage4 extends XV3 implements XY3 {
   private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
   private int bitField0;
   private nX3 extraInfo;
   private int status;
   private vW3 values = JZ3.e;
   private byte memoizedIsInitialized = 2;

   static {
      h(ProtoMessage4.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object m(int method, XV3 message) {
      // The switch uses method minus 1. Method 1 returns the memoized byte, 3 the schema info, 4 a
      // new instance, 5 a ZR3 wrapping the default, and 6 the default itself. Method 2, and any
      // other number, stores 0 or 1 depending on whether message is null.
      switch(method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
         default:
            byte initialized;
            if (message == null) {
               initialized = 0;
            } else {
               initialized = 1;
            }

            this.memoizedIsInitialized = initialized;
            return null;
         case 2:
            return new OZ3(DEFAULT_INSTANCE, "", new Object[]{"", "", cS3.a, "", ""});
         case 3:
            return new ProtoMessage4();
         case 4:
            return new ZR3(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public final vW3 getValues() {
      return this.values;
   }

   public final int getStatus() {
      // Raw 0 maps to 1, raw 1 to 2 and raw 2 to 3. For example, raw 2 returns 3, while raw 9
      // first yields 0 and then 1.
      int status = this.status;
      int result;
      if (status != 0) {
         result = 2;
         if (status != 1) {
            if (status != 2) {
               result = 0;
            } else {
               result = 3;
            }
         }
      } else {
         result = 1;
      }

      // unrecognised values fall back to the first entry
      if (result == 0) {
         return 1;
      }

      return result;
   }
}
