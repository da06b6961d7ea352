/*
 * Holds three navigation arguments for a competency list screen and rebuilds them from a Bundle
 * through fromBundle. observationObId is required there, while isFromCompetencyLevel and
 * competencyId fall back to false and 0. equals, hashCode and toString each use all three fields.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class CompetencyListArgs implements NavArgs {
    public final long observationObId;
    public final boolean isFromCompetencyLevel;
    public final int competencyId;

    /**
     * Parameters come in the order competencyId, observationObId, isFromCompetencyLevel, which
     * differs from the field order; fromBundle passes them in this order.
     */
    public CompetencyListArgs(int competencyId, long observationObId, boolean isFromCompetencyLevel) {
        this.observationObId = observationObId;
        this.isFromCompetencyLevel = isFromCompetencyLevel;
        this.competencyId = competencyId;
    }

    @JvmStatic
    public static final CompetencyListArgs fromBundle(Bundle bundle) {
        // The class loader is set before any value is read, as is done before bundle contents are
        // unparceled.
        bundle.setClassLoader(CompetencyListArgs.class.getClassLoader());
        // A missing observationObId throws IllegalArgumentException, because it has no default.
        if (!bundle.containsKey("observationObId")) {
            throw new IllegalArgumentException("Required argument \"observationObId\" is missing and does not have an android:defaultValue");
        }
        long observationObId = bundle.getLong("observationObId");
        // Absent optional keys give false and 0; for example, a bundle holding only
        // observationObId=5 yields competencyId 0, observationObId 5, isFromCompetencyLevel false.
        boolean isFromCompetencyLevel = bundle.containsKey("isFromCompetencyLevel") ? bundle.getBoolean("isFromCompetencyLevel") : false;
        int competencyId = bundle.containsKey("competencyId") ? bundle.getInt("competencyId") : 0;
        return new CompetencyListArgs(competencyId, observationObId, isFromCompetencyLevel);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompetencyListArgs)) {
            return false;
        }
        CompetencyListArgs competencyListArgs = (CompetencyListArgs) obj;
        return this.observationObId == competencyListArgs.observationObId && this.isFromCompetencyLevel == competencyListArgs.isFromCompetencyLevel && this.competencyId == competencyListArgs.competencyId;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain ((hash(observationObId) * 31 + hash(flag)) * 31) +
        // competencyId, so arguments that are equal get equal hashes.
        int result = (Long.hashCode(this.observationObId) * 31 + Boolean.hashCode(this.isFromCompetencyLevel)) * 31;
        return Integer.hashCode(this.competencyId) + result;
    }

    @Override
    public String toString() {
        return "SelectCompetencyListFragmentArgs(observationObId=" + this.observationObId + ", isFromCompetencyLevel=" + this.isFromCompetencyLevel + ", competencyId=" + this.competencyId + ")";
    }
}
