/*
 * Abstract value type for file access options: a DataOwner purpose, a description, and two
 * booleans, one for a different DMA owner and one for skipping checks. The static initializer
 * builds a FileAccessOptionsValue from READ_AND_WRITE after checking that the purpose is non-null
 * and that both flag bits are set.
 */
package unnamed;

public abstract class FileAccessOptions {

  public static final int UNSET;

  static {
    UNSET = 0;
    // Validates the default options once when the class is loaded
    byte setFlags = (byte) ((byte) 1 | 2);
    DataOwner filePurpose = DataOwner.READ_AND_WRITE;
    if (filePurpose == null) {
      throw new NullPointerException("Null filePurpose");
    }
    if (setFlags != 3) {
      StringBuilder builder = new StringBuilder();
      if ((setFlags & 1) == 0) {
        builder.append(" hasDifferentDmaOwner");
      }
      if ((setFlags & 2) == 0) {
        builder.append(" skipChecks");
      }
      throw new IllegalStateException("Missing required properties:".concat(String.valueOf(builder)));
    }
    new FileAccessOptionsValue(filePurpose);
  }

  public abstract DataOwner filePurpose();

  public abstract String description();

  public abstract boolean hasDifferentDmaOwner();

  public abstract boolean shouldSkipChecks();
}
