/*
 * Holds the six navigation arguments for a check-in goal filter screen and rebuilds them from a
 * Bundle. fromBundle reads the keys in a fixed order and throws IllegalArgumentException at the
 * first key that is absent. It also throws when one of the three date strings is null. The three
 * user fields accept null, but their keys must still be present. All properties are read-only
 * vals.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CheckInGoalFilterFragmentArgs(
    val userDateFormat: String,
    val startDate: String,
    val endDate: String,
    val selectedUser: CheckInsUserModel?,
    val user1: CheckInsUserModel?,
    val user2: CheckInsUserModel?,
) : NavArgs {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): CheckInGoalFilterFragmentArgs {
                // Points the Bundle at this class's loader before any read, so stored
                // CheckInsUserModel objects can be unparcelled; with a default loader, reading an
                // app class can fail.
                bundle.setClassLoader(CheckInGoalFilterFragmentArgs::class.java.classLoader)
                val __userDateFormat : String?
                if (bundle.containsKey("userDateFormat")) {
                    __userDateFormat = bundle.getString("userDateFormat")
                    // Reached when the key exists but holds null, for example
                    // putString("userDateFormat", null). Bundle.getString also returns null when
                    // the stored value is not a String, so a wrong type ends here too.
                    if (__userDateFormat == null) {
                        throw IllegalArgumentException("Argument \"userDateFormat\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"userDateFormat\" is missing and does not have an android:defaultValue")
                }
                val __startDate : String?
                if (bundle.containsKey("startDate")) {
                    __startDate = bundle.getString("startDate")
                    if (__startDate == null) {
                        throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
                }
                val __endDate : String?
                if (bundle.containsKey("endDate")) {
                    __endDate = bundle.getString("endDate")
                    if (__endDate == null) {
                        throw IllegalArgumentException("Argument \"endDate\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue")
                }
                val __selectedUser : CheckInsUserModel?
                if (bundle.containsKey("selectedUser")) {
                    // Tests the declared class, not the stored value, so the branch taken is the
                    // same on every call; the else only fires if CheckInsUserModel implements
                    // neither interface.
                    if (Parcelable::class.java.isAssignableFrom(
                            CheckInsUserModel::class.java
                        ) || Serializable::class.java.isAssignableFrom(
                            CheckInsUserModel::class.java
                        )
                    ) {
                        // The cast to a nullable type lets a stored null through, while a stored
                        // object of another class throws ClassCastException.
                        __selectedUser = bundle.get("selectedUser") as CheckInsUserModel?
                    } else {
                        throw UnsupportedOperationException(
                            CheckInsUserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    // A missing key is an error even though the type is nullable; the sender must
                    // put null under the key explicitly to pass no user.
                    throw IllegalArgumentException("Required argument \"selectedUser\" is missing and does not have an android:defaultValue")
                }
                val __user1 : CheckInsUserModel?
                if (bundle.containsKey("user1")) {
                    if (Parcelable::class.java.isAssignableFrom(
                            CheckInsUserModel::class.java
                        ) || Serializable::class.java.isAssignableFrom(
                            CheckInsUserModel::class.java
                        )
                    ) {
                        // Follows the same rules as selectedUser: a null value is accepted and a
                        // foreign type fails the cast.
                        __user1 = bundle.get("user1") as CheckInsUserModel?
                    } else {
                        throw UnsupportedOperationException(
                            CheckInsUserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"user1\" is missing and does not have an android:defaultValue")
                }
                val __user2 : CheckInsUserModel?
                if (bundle.containsKey("user2")) {
                    if (Parcelable::class.java.isAssignableFrom(
                            CheckInsUserModel::class.java
                        ) || Serializable::class.java.isAssignableFrom(
                            CheckInsUserModel::class.java
                        )
                    ) {
                        // Same handling again, and the last check, so reaching the return means
                        // all six keys were present.
                        __user2 = bundle.get("user2") as CheckInsUserModel?
                    } else {
                        throw UnsupportedOperationException(
                            CheckInsUserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"user2\" is missing and does not have an android:defaultValue")
                }
                // The arguments are positional and must match the constructor order; swapping
                // startDate and endDate would compile but silently exchange the dates.
                return CheckInGoalFilterFragmentArgs(__userDateFormat, __startDate, __endDate, __selectedUser, __user1, __user2)
            }
        }
    }
