/*
 * Holds a message with a text string and an int kind, which default to an empty text and kind 0.
 * m() switches on method - 1: 1 gives byte 1, 3 an OZ3 over the default instance, 4 a new
 * instance, 5 an rS3, and 6 the default instance; any other value, including 2, gives null. The
 * static block passes the shared default instance to XV3.h.
 */
package unnamed;

public final class ProtoMessage extends XV3 implements XY3 {
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
  private int bitField0;
  private String text = "";
  private int kind;

  public final Object m(int method, XV3 message) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
      default:
        return null;
      case 2:
        Object[] objects = new Object[]{"", "", uS3.a, ""};
        return new OZ3(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoMessage();
      case 4:
        return new rS3(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
  }

  public final String getText() {
    return this.text;
  }

  // maps the stored kind to its number; unknown kinds count as 1
  public final int getKindNumber() {
    int kindNumber;
    switch (this.kind) {
      case 0:
        kindNumber = 1;
        break;
      case 1:
        kindNumber = 2;
        break;
      case 2:
        kindNumber = 3;
        break;
      case 3:
        kindNumber = 4;
        break;
      case 4:
        kindNumber = 5;
        break;
      default:
        kindNumber = 0;
    }

    // Example: stored kind 2 gives 3, while kind 7 gives 0 here and therefore returns 1.
    if (kindNumber == 0) {
      return 1;
    }

    return kindNumber;
  }

   static {
      XV3.h(ProtoMessage.class, DEFAULT_INSTANCE);
   }

   public static ProtoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
