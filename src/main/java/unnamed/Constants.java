package unnamed;

public final class Constants {
  public static final int ZERO;

  /** The message of a login step that failed without a message of its own. */
  public static final String ERROR = "ERROR";

  static {
    ZERO = 0;
    // the class loader is only looked up, not kept
    Constants.class.getClassLoader();
  }
}
