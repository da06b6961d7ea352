package unnamed;

public final class Constants {
  public static final int ZERO;

  /** The message of a login step that failed without a message of its own. */
  public static final String ERROR = "ERROR";

  /** Argument keys. */
  public static final class Bundle {
    /** The goal preferences (GoalPreferenceResponse.Data) a goal screen is handed. */
    public static final String GOAL_PREFERENCE = "goalPreference";
  }

  static {
    ZERO = 0;
    // the class loader is only looked up, not kept
    Constants.class.getClassLoader();
  }
}
