package unnamed;

public final class Constants {
  public static final int ZERO;

  static {
    ZERO = 0;
    // the class loader is only looked up, not kept
    Constants.class.getClassLoader();
  }
}
