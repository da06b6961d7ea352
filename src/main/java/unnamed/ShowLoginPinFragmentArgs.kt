/*
 * A navigation action to the login PIN destination that carries a User and a settings-screen flag.
 * Each read of arguments builds a new Bundle. The flag goes under the key "is_settings_screen".
 * User is stored as Parcelable if it implements Parcelable, otherwise as Serializable, and
 * otherwise reading arguments throws UnsupportedOperationException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import java.io.Serializable

public data class ShowLoginPinFragmentArgs(
    public val user: User,
    public val isSettingsScreen: Boolean,
) : NavDirections {
    public override val actionId: Int = R.id.showLoginPinFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle key is snake case and differs from the property name, so the receiving
            // side must read "is_settings_screen".
            result.putBoolean("is_settings_screen", this.isSettingsScreen)
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                // The throw happens each time arguments is read, not when the object is
                // constructed.
                throw UnsupportedOperationException(User::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        // The printed name is ShowLoginPinFragment, not the class name.
        return "ShowLoginPinFragment(user=" + user + ", isSettingsScreen=" + isSettingsScreen + ")"
    }
}
