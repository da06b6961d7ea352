/*
 * Groups an activity, the MFA fragment as permission listener, a dialog launcher and a
 * String-input result launcher; it has no behavior.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.zalnovik.learning.login.mfa.LoginMFAFragment

class LoginMfaPermissionRequester(
    val activity: FragmentActivity,
    val permissionListener: LoginMFAFragment,
    val systemMessageUtil: DialogLauncher,
    val requestPermissionLauncher: ActivityResultLauncher<String>
)
