/*
 * Holds the rate-skill screen's navigation arguments and rebuilds them from a Bundle. skillId and
 * templateId are required, and skillType defaults to "DEVELOPING". fromBundle checks the keys in
 * order and throws IllegalArgumentException at the first failure.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

public data class RateSkillFragmentArgs(
    public val skillId: String,
    public val templateId: String,
    public val skillType: String = "DEVELOPING"
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RateSkillFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(RateSkillFragmentArgs::class.java.classLoader)
            val __skillId : String?
            if (bundle.containsKey("skillId")) {
                __skillId = bundle.getString("skillId")
                if (__skillId == null) {
                    throw IllegalArgumentException("Argument \"skillId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skillId\" is missing and does not have an android:defaultValue")
            }
            val __templateId : String?
            if (bundle.containsKey("templateId")) {
                __templateId = bundle.getString("templateId")
                if (__templateId == null) {
                    throw IllegalArgumentException("Argument \"templateId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
            }
            val __skillType : String?
            if (bundle.containsKey("skillType")) {
                __skillType = bundle.getString("skillType")
                if (__skillType == null) {
                    throw IllegalArgumentException("Argument \"skillType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __skillType = "DEVELOPING"
            }
            // Example: a bundle with only skillId "a" and templateId "b" gives
            // RateSkillFragmentArgs("a", "b", "DEVELOPING").
            return RateSkillFragmentArgs(
                    skillId = __skillId,
                    templateId = __templateId,
                    skillType = __skillType
                    )
        }
    }
}
