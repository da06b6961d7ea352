/*
 * Typed navigation arguments for the goal filter screen, rebuilt from a Bundle that must hold a
 * non-null filter bean under "moreFilterBean".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import java.io.Serializable

data class GoalMoreFilterFragmentArgs(
    val moreFilterBean: GoalMoreFilterSelectedBean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoalMoreFilterFragmentArgs {
            // A missing key fails first, since the argument has no default value.
            if (!bundle.containsKey("moreFilterBean")) {
                throw IllegalArgumentException("Required argument \"moreFilterBean\" is missing and does not have an android:defaultValue")
            } else {
                // The bean class must be Parcelable or Serializable before the value is read;
                // otherwise UnsupportedOperationException is thrown.
                val isParcelable = Parcelable::class.java.isAssignableFrom(GoalMoreFilterSelectedBean::class.java)
                val isSerializable = Serializable::class.java.isAssignableFrom(GoalMoreFilterSelectedBean::class.java)
                if (!isParcelable && !isSerializable) {
                    throw UnsupportedOperationException(GoalMoreFilterSelectedBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but holds null is rejected here, separately from the
                    // missing-key check above.
                    val moreFilterBean = bundle.get("moreFilterBean") as GoalMoreFilterSelectedBean? ?: throw IllegalArgumentException("Argument \"moreFilterBean\" is marked as non-null but was passed a null value.")
                    return GoalMoreFilterFragmentArgs(moreFilterBean)
                }
            }
        }
    }
}
