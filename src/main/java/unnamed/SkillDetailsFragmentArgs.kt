/*
 * Holds the arguments for a skill details screen and rebuilds them from a Bundle. fromBundle
 * throws IllegalArgumentException if skillModel is missing or null. isFromSearch defaults to false
 * and skillType to "OTHER" when their keys are absent, matching the constructor defaults.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.zalnovik.learning.models.skills.SkillGQL
import java.io.Serializable

data class SkillDetailsFragmentArgs(
    val skillModel: SkillGQL,
    val isFromSearch: Boolean = false,
    val skillType: String = "OTHER"
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SkillDetailsFragmentArgs {
            // Setting the class loader lets the bundle unparcel SkillGQL with the app's own
            // classes.
            bundle.setClassLoader(SkillDetailsFragmentArgs::class.java.getClassLoader())
            val __skillModel: SkillGQL?
            if (bundle.containsKey("skillModel")) {
                // The value can be read back with get only if SkillGQL is Parcelable or
                // Serializable; any other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SkillGQL::class.java) || Serializable::class.java.isAssignableFrom(
                        SkillGQL::class.java
                    )
                ) {
                    __skillModel = bundle.get("skillModel") as SkillGQL?
                } else {
                    throw UnsupportedOperationException(SkillGQL::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__skillModel == null) {
                    throw IllegalArgumentException("Argument \"skillModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skillModel\" is missing and does not have an android:defaultValue")
            }
            val __isFromSearch: Boolean
            __isFromSearch = if (bundle.containsKey("isFromSearch")) {
                bundle.getBoolean("isFromSearch")
            } else {
                false
            }
            val __skillType: String
            // A present key holding null throws, whereas an absent key falls back to "OTHER".
            __skillType = if (bundle.containsKey("skillType")) {
                bundle.getString("skillType")
                    ?: throw IllegalArgumentException("Argument \"skillType\" is marked as non-null but was passed a null value.")
            } else {
                "OTHER"
            }
            return SkillDetailsFragmentArgs(__skillModel, __isFromSearch, __skillType)
        }
    }
}
