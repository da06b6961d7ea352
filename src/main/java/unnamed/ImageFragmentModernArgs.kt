/*
 * Navigation arguments for the image screen, rebuilt from a Bundle by fromBundle. trainingLoId is
 * required and non-null, and missing or null values throw IllegalArgumentException.
 * curriculumMetadata is optional and is null when its key is absent. isParentCurriculum defaults
 * to false when absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.zalnovik.learning.models.CurriculumEventMetaData
import java.io.Serializable

data class ImageFragmentModernArgs(
    val trainingLoId: String,
    val curriculumMetadata: CurriculumEventMetaData?,
    val isParentCurriculum: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageFragmentModernArgs {
            // A false result from this check means the required key is treated as missing.
            if (!BundleChecks.prepareAndContainsKey(
                    bundle,
                    "bundle",
                    ImageFragmentModernArgs::class.java,
                    "trainingLoId"
                )
            ) {
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            val trainingLoId: String =
                bundle.getString("trainingLoId") ?: throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")

            val curriculumMetadata =
                if (bundle.containsKey("curriculumMetadata")) {
                    // The type check runs on the class only when the key exists. A class that is
                    // neither Parcelable nor Serializable throws UnsupportedOperationException
                    // even if the stored value is null.
                    if (Parcelable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java) || Serializable::class.java.isAssignableFrom(
                            CurriculumEventMetaData::class.java
                        )
                    ) {
                        bundle.get("curriculumMetadata") as CurriculumEventMetaData?
                    } else {
                        throw UnsupportedOperationException(CurriculumEventMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                } else
                    null

            // The containsKey check keeps an absent key defaulting to false rather than relying on
            // getBoolean's default.
            val isParentCurriculum = if (bundle.containsKey("isParentCurriculum")) {
                bundle.getBoolean("isParentCurriculum")
            } else
                false

            return ImageFragmentModernArgs(
                trainingLoId,
                curriculumMetadata = curriculumMetadata,
                isParentCurriculum = isParentCurriculum
            )
        }
    }
}
