/*
 * Rebuilds the user-list screen's three navigation arguments from a Bundle and checks them in a
 * fixed order: title, then entityId, then listType. Each check either throws or falls through to
 * the next, so the first failing key decides which exception the caller sees. A new args instance
 * is returned only when all three keys are present and non-null.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import java.io.Serializable

data class LxpUserListFragmentArgs(
    val title: String,
    val entityId: String,
    val listType: LXPUserListType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LxpUserListFragmentArgs {
            // Sets the bundle's class loader before any read, so that the listType object can be
            // resolved when the bundle is unparcelled.
            bundle.setClassLoader(LxpUserListFragmentArgs::class.java.classLoader)
            // A key that exists but holds null passes this presence test. The null test below then
            // catches it, with a different message.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                val title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("entityId")) {
                    throw IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue")
                } else {
                    val entityId = bundle.getString("entityId")
                    if (entityId == null) {
                        throw IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.")
                    } else if (!bundle.containsKey("listType")) {
                        throw IllegalArgumentException("Required argument \"listType\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(LXPUserListType::class.java) && !Serializable::class.java.isAssignableFrom(
                            LXPUserListType::class.java)
                    ) {
                        // This test looks only at the LXPUserListType class, not at the bundle. If
                        // that type is neither Parcelable nor Serializable, every call fails here
                        // once both strings are valid.
                        throw UnsupportedOperationException(LXPUserListType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // This reads the raw value and casts it. A non-null value of another class
                        // throws ClassCastException at this cast, not the IllegalArgumentException
                        // used for the other failures.
                        val listType = bundle["listType"] as LXPUserListType?
                        if (listType == null) {
                            throw IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value.")
                        } else {
                            return LxpUserListFragmentArgs(title, entityId, listType)
                        }
                    }
                }
            }
        }
    }
}
