/*
 * Holds the navigation arguments for a training details screen and rebuilds them from a Bundle.
 * trainingKey is required, and the other three fields are null when their key is absent or holds
 * null. equals and hashCode both use all four fields, so two instances built from the same bundle
 * values are equal.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

class TrainingDetailsFragmentArgs(
    val trainingKey: String,
    val trainingLoId: String?,
    val trainingTitle: String?,
    val trainingType: String?,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingDetailsFragmentArgs) return false
        if (trainingKey != other.trainingKey) return false
        if (trainingLoId != other.trainingLoId) return false
        if (trainingTitle != other.trainingTitle) return false
        if (trainingType != other.trainingType) return false
        return true
    }

    /**
     * Combines the same four fields that equals compares using the multiplier 31, and a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = trainingKey.hashCode()
        result = 31 * result + (trainingLoId?.hashCode() ?: 0)
        result = 31 * result + (trainingTitle?.hashCode() ?: 0)
        result = 31 * result + (trainingType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaylistDetailsModernFragmentArgs(" +
                "trainingKey=" + trainingKey +
                ", trainingLoId=" + trainingLoId +
                ", trainingTitle=" + trainingTitle +
                ", trainingType=" + trainingType +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainingDetailsFragmentArgs {
            // trainingLoId is checked through BundleChecks.prepareAndContainsKey rather than
            // containsKey directly, and when that returns false the value is null.
            val trainingLoId: String? = if (
                BundleChecks.prepareAndContainsKey(
                    bundle,
                    "bundle",
                    TrainingDetailsFragmentArgs::class.java,
                    "trainingLoId"
                )
            ) {
                bundle.getString("trainingLoId")
            } else {
                null
            }
            val trainingTitle: String? = if (bundle.containsKey("trainingTitle")) {
                bundle.getString("trainingTitle")
            } else {
                null
            }
            // A missing trainingKey and one stored as null both throw IllegalArgumentException,
            // since requireNotNull throws that type, so callers must always put a non-null string
            // under this key.
            val trainingKey: String = if (bundle.containsKey("trainingKey")) {
                requireNotNull(bundle.getString("trainingKey")) {
                    "Argument \"trainingKey\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"trainingKey\" is missing and does not have an android:defaultValue")
            }
            val trainingType: String? = if (bundle.containsKey("trainingType")) {
                bundle.getString("trainingType")
            } else {
                null
            }
            return TrainingDetailsFragmentArgs(
                trainingKey = trainingKey,
                trainingLoId = trainingLoId,
                trainingTitle = trainingTitle,
                trainingType = trainingType
            )
        }
    }
}
