/*
 * Holds the two navigation arguments a competency details screen needs and rebuilds them from a
 * Bundle, requiring both keys to be present. Equality and hashing cover both fields, so two
 * argument sets with the same ids compare equal.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.JvmStatic;

public final class CompetencyDetailsFragmentArgs implements androidx.navigation.NavArgs {

  public final int competencyApiId;

  public final long competencyObId;

  public CompetencyDetailsFragmentArgs(int competencyApiId, long competencyObId) {
    this.competencyApiId = competencyApiId;
    this.competencyObId = competencyObId;
  }

  @JvmStatic
  public static final CompetencyDetailsFragmentArgs fromBundle(Bundle bundle) {
    // Setting the class loader before reading lets the bundle unparcel its contents with this
    // class's loader.
    bundle.setClassLoader(CompetencyDetailsFragmentArgs.class.getClassLoader());
    // Neither argument has a default, so a missing key throws IllegalArgumentException instead of
    // silently reading getInt's fallback of 0.
    if (!bundle.containsKey("competencyApiId")) {
      throw new IllegalArgumentException("Required argument \"competencyApiId\" is missing and does not have an android:defaultValue");
    }
    int competencyApiId = bundle.getInt("competencyApiId");
    if (!bundle.containsKey("competencyObId")) {
      throw new IllegalArgumentException("Required argument \"competencyObId\" is missing and does not have an android:defaultValue");
    }
    long competencyObId = bundle.getLong("competencyObId");
    return new CompetencyDetailsFragmentArgs(competencyApiId, competencyObId);
  }

  @Override
  public final String toString() {
    return "CompetencyDetailsFragmentArgs(competencyApiId=" + this.competencyApiId + ", competencyObId=" + this.competencyObId + ")";
  }

  @Override
  public final int hashCode() {
    // Example: apiId 2 and obId 5 give 2 * 31 + 5 = 67.
    int result = Integer.hashCode(this.competencyApiId) * 31;
    return Long.hashCode(this.competencyObId) + result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CompetencyDetailsFragmentArgs)) {
      return false;
    }
    CompetencyDetailsFragmentArgs prev = (CompetencyDetailsFragmentArgs) other;
    if (this.competencyApiId != prev.competencyApiId) {
      return false;
    }
    return this.competencyObId == prev.competencyObId;
  }
}
