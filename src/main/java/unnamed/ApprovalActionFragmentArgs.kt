/*
 * Holds the navigation arguments for the approval action screen and rebuilds them from a Bundle.
 * The fromBundle method reads each key and, when a key is absent, uses the same defaults as the
 * constructor: APPROVE, false, null and 0. Only "approval" has no default. A missing or null
 * required value raises IllegalArgumentException, and a type that is neither Parcelable nor
 * Serializable raises UnsupportedOperationException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import java.io.Serializable

data class ApprovalActionFragmentArgs(

    val approval: Approval,
    val approvalAction: ApprovalActionType = ApprovalActionType.APPROVE,
    val isComingFromNotification: Boolean = false,
    val notificationId: String? = null,
    val selectedItemPosition: Int = 0

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApprovalActionFragmentArgs {
            var approvalAction: ApprovalActionType?
            bundle.setClassLoader(ApprovalActionFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("approval_action")) {
                if (Parcelable::class.java.isAssignableFrom(ApprovalActionType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApprovalActionType::class.java)) {
                    // Indexing the Bundle reads the raw stored object, which is then cast. A value
                    // of another type throws ClassCastException here.
                    approvalAction = bundle["approval_action"] as ApprovalActionType?
                } else {
                    throw UnsupportedOperationException(ApprovalActionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected rather than replaced by the
                // APPROVE default.
                if (approvalAction == null) {
                    throw IllegalArgumentException("Argument \"approval_action\" is marked as non-null but was passed a null value.")
                }
            } else {
                approvalAction = ApprovalActionType.APPROVE
            }
            // For example, a Bundle holding only "approval" yields (approval, APPROVE, false,
            // null, 0).
            if (!bundle.containsKey("approval")) {
                throw IllegalArgumentException("Required argument \"approval\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Approval::class.java) &&
                !Serializable::class.java.isAssignableFrom(Approval::class.java)) {
                throw UnsupportedOperationException(Approval::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val approval = bundle["approval"] as Approval?
            if (approval == null) {
                throw IllegalArgumentException("Argument \"approval\" is marked as non-null but was passed a null value.")
            }
            val isComingFromNotification : Boolean = if (bundle.containsKey("isComingFromNotification")) {
                bundle.getBoolean("isComingFromNotification")
            } else {
                false
            }
            val notificationId : String? = if (bundle.containsKey("notificationId")) {
                // A present key whose stored value is null also gives null.
                bundle.getString("notificationId")
            } else {
                null
            }
            val selectedItemPosition : Int = if (bundle.containsKey("selectedItemPosition")) {
                bundle.getInt("selectedItemPosition")
            } else {
                0
            }
            return ApprovalActionFragmentArgs(approval, approvalAction, isComingFromNotification,
                notificationId, selectedItemPosition)
        }
    }
}
