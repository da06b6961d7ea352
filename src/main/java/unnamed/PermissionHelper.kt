/*
 * Gathers permission dialog texts for a DismissibleFragment and finds the activity for a lifecycle
 * owner held through a weak reference. onCreate creates the manager, and the setter methods write
 * into it. onCreate must therefore run before any of them, or the lateinit access throws.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

open class PermissionHelper(val lifecycleOwnerRef: WeakReference<LifecycleHost>): HostLifecycleObserver {
    var pendingNegativeText: Boolean = false
    var pendingPositiveText: String? = null
    var pendingTitle: String? = null
    var cachedDistance = Float.MAX_VALUE
    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    public lateinit var permissionManager: DismissibleFragment
    var activity: AppCompatActivity? = null

    /**
     * Each onCreate replaces the manager and any texts already set on it.
     */
    override fun onCreate(owner: LifecycleHost) {
        permissionManager = DismissibleFragment(WeakReference(owner))
    }

    fun resolveActivity() {
        // A fragment owner is resolved through its context, otherwise the owner itself is the activity
        activity = if (lifecycleOwnerRef.get() is Fragment) {
            (lifecycleOwnerRef.get() as? Fragment)?.context?.let { findActivity(it) }
        } else {
            // An owner that is not an AppCompatActivity gives null.
            lifecycleOwnerRef.get() as? AppCompatActivity
        }
    }

    fun setSettingsDialogTexts(
        title: String,
        navigateToSettingsButtonText: String,
        negativeButtonText: String,
        description: String
    ) {
        // Overwrites the texts of the permanently denied dialog on the current manager.
        permissionManager.apply {
            permanentDeniedDescription = description
            permanentDeniedTitle = title
            cancelButtonText = negativeButtonText
            settingsButtonText = navigateToSettingsButtonText
        }
    }

    fun setRationaleDialogTexts(
        description: String,
        title: String,
        positiveButtonText: String,
        negativeButtonText: String
    ) {
        // Overwrites the rationale dialog texts; this disambiguates the button texts from the
        // parameters of the same name.
        permissionManager.apply {
            rationaleDescription = description
            rationaleTitle = title
            this.positiveButtonText = positiveButtonText
            this.negativeButtonText = negativeButtonText
        }
    }

    fun setRequestCode(requestCode: Int) {
        permissionManager.themeColor = requestCode
    }
}
