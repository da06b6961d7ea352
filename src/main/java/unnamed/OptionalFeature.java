/*
 * Declares one on/off check and a shared EMPTY instance of AlwaysTrueCondition.
 */
package unnamed;

import kotlin.jvm.JvmField;

public interface OptionalFeature {
  @JvmField AlwaysTrueCondition EMPTY = new AlwaysTrueCondition();

  boolean isEnabled();
}
