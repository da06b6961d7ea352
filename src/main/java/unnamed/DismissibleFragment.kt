/*
 * Runs a runtime-permission request for an activity or fragment owner and reports whether every
 * permission in the configured groups was granted. Construction subscribes it to the owner's
 * lifecycle, and onCreate registers the result launcher and resolves the host activity, so
 * requestPermissions only acts after that. A request shows a rationale dialog, launches the system
 * prompt, or shows a dialog leading to the app's settings page. Shared preferences keyed by
 * permission name tell a never-recorded permission from one treated as no longer promptable, and
 * every outcome ends in reset.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zalnovik.mobilesharedmodule.BuildConfig
import com.zalnovik.mobilesharedmodule.R
import java.lang.ref.WeakReference

class DismissibleFragment(private val ownerRef: WeakReference<LifecycleOwner>) : DefaultLifecycleObserver {

    /**
     * Assigned only in onCreate; launching before that, or after a registration that threw, fails
     * because the lateinit is still unset.
     */
    private lateinit var permissionCheck: ActivityResultLauncher<Array<String>>
    private var activity: AppCompatActivity? = null

    var negativeButtonText: String? = null
    var rationaleTitle: String? = null
    var positiveButtonText: String? = null
    var rationaleDescription: String? = null
    var permanentDeniedDescription: String? = null
    var permanentDeniedTitle: String? = null
    var settingsButtonText: String? = null
    var cancelButtonText: String? = null

    /**
     * Groups whose permissions are flattened, in order and with duplicates kept, into the single
     * list that is checked and requested; emptied by reset.
     */
    val permissionGroups = arrayListOf<Permission>()

    var themeColor = android.R.color.holo_blue_dark

    /**
     * Caller's callback from requestPermissions; reset replaces it with a no-op, so a result that
     * arrives afterwards is dropped.
     */
    private var onResult: (Boolean) -> Unit = { _ -> }

    private var onResultMap: (Map<String, Boolean>) -> Unit = { _ -> }

    /**
     * Permissions left out of the last launch because they looked permanently denied; when
     * non-empty, handleResults shows the settings dialog instead of calling back.
     */
    private val permanentlyDenied = ArrayList<String>()
    private val dialogHelper = ConfirmDialogHelper()

    init {
        ownerRef.get()?.lifecycle?.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        try {
            // Registration happens in onCreate because the Activity Result API requires
            // registering before the owner is started; both branches route results to
            // handleResults.
            permissionCheck =
                if (owner is AppCompatActivity) {
                    owner.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                        handleResults(result)
                    }
                } else {
                    // Any owner that is not an AppCompatActivity is cast to Fragment; another type
                    // throws ClassCastException here, which the catch below does not handle.
                    val fragment = owner as Fragment
                    fragment.registerForActivityResult(
                        ActivityResultContracts.RequestMultiplePermissions()
                    ) { result ->
                        handleResults(result)
                    }
                }

            // For a fragment the activity comes from its context via findActivity, so it is null
            // while the fragment has no context.
            activity = if ( ownerRef.get() is Fragment) {
                 (ownerRef.get() as? Fragment)?.context?.findActivity()
            } else {
                 ownerRef.get() as? AppCompatActivity
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException is swallowed here; activity then stays null and later
            // requests do nothing.
            e.message
        }
    }

    fun requestPermissions(callback: (Boolean) -> Unit) {
        // In debug builds all eight dialog texts must be set, otherwise ValidationException is
        // thrown before the callback is stored; other builds fall back to string resources.
        if (BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)) {
            permanentDeniedTitle
                ?: throw (ValidationException("Title for Permanently Denied Dialog is mandatory"))

            permanentDeniedDescription
                ?: throw (ValidationException("Description for Permanently Denied Dialog is mandatory"))

            settingsButtonText
                ?: throw (ValidationException("Navigate to Setting action button text is mandatory for Permanently Denied Dialog "))

            cancelButtonText
                ?: throw (ValidationException("Cancel action button text is mandatory for Permanently Denied Dialog "))

            rationaleTitle
                ?: throw (ValidationException("Title for Rationale Dialog is mandatory"))

            rationaleDescription
                ?: throw (ValidationException("Description for Rationale Dialog is mandatory"))

            positiveButtonText
                ?: throw (ValidationException("Positive action button text is mandatory for Rationale Dialog"))

            negativeButtonText
                ?: throw (ValidationException("Negative action button text is mandatory for Rationale Dialog"))
        }

        onResult = callback

        // With no resolved activity nothing happens and the callback is never invoked.
        activity?.let { activity ->
            for (permissionGroup in permissionGroups) {
                for (permission in permissionGroup.permissions) {
                    // The outer loops only detect whether any permission is missing; the first one
                    // found decides the whole flow, and each branch below returns.
                    if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission not granted
                        for (permissionGroup in permissionGroups) {
                            for (permission in permissionGroup.permissions) {
                                // If any permission still allows a rationale, every permission is
                                // marked true in preferences and the dialog lists only those whose
                                // rationale flag is true, e.g. CAMERA but not READ_MEDIA_AUDIO; OK
                                // launches the request, the other button resets.
                                if (activity.shouldShowRequestPermissionRationale(permission)) {
                                    // Permission previously denied but not permanently
                                    for (perm in getPermissions()) {
                                        val editor = PreferencesHolder.preferences?.edit()

                                        editor?.putBoolean(perm, true)
                                        editor?.apply()
                                    }

                                    val menu =
                                        getPermissions().map {
                                            it to activity.shouldShowRequestPermissionRationale(it)
                                        }

                                    val allows = menu.filter { it.second }.map { it.first }

                                    val deniedPerms = ArrayList(allows)

                                    val permissionLabel = buildPermissionLabel(deniedPerms)

                                    dialogHelper.showConfirmDialog(
                                        activity,
                                        rationaleTitle ?: activity.getString(R.string.permission_title),
                                        rationaleDescription ?: activity.getString(
                                            R.string.permission_description,
                                            permissionLabel ?: ""
                                        ),
                                        positiveButtonText ?: activity.getString(R.string.alert_ok),
                                        negativeButtonText ?: activity.getString(R.string.no),
                                        { launchPermissionRequest() }, { reset() }, themeColor
                                    )
                                    return
                                }
                            }
                        }

                        // Permission permanently denied or not yet requested
                        for (perm in getPermissions()) {
                            // A permission never recorded in preferences has not been through the
                            // rationale step, so the system prompt is launched directly.
                            if (
                                PreferencesHolder.preferences?.getBoolean(perm, false) != true
                            ) {
                                launchPermissionRequest()
                                return
                            }
                        }

                        // Reached only when every permission is recorded and none offers a
                        // rationale, which is treated as permanently denied.
                        val deniedPerms =
                            getPermissions().filter { v ->
                                !activity.shouldShowRequestPermissionRationale(v) &&
                                    PreferencesHolder.preferences?.getBoolean(v, false) == true
                            }

                        val permissionLabel = buildPermissionLabel(ArrayList(deniedPerms))
                        showPermanentlyDeniedDialog(activity, permissionLabel)

                        // reset runs as soon as the dialog is shown, so on this path the caller's
                        // callback is discarded and never invoked.
                        reset()
                        return
                    }
                }
            }
            // All permissions already granted
            handleResults(getPermissions().associateWith { true })
        }
    }

    /**
     * Clears the groups, both callbacks, the denied list and only two of the texts; the other six
     * dialog texts carry over into the next request.
     */
    private fun reset() {
        permissionGroups.clear()
        negativeButtonText = null
        permanentDeniedDescription = null
        permanentlyDenied.clear()
        onResult = { _ -> }
        onResultMap = { _ -> }
    }

    private fun showPermanentlyDeniedDialog(activity: AppCompatActivity, permissionLabel: String?) {
        dialogHelper.showConfirmDialog(
            activity,
            permanentDeniedTitle ?: activity.getString(R.string.generic_permission_title),
            permanentDeniedDescription ?: String.format(
                activity.getString(R.string.permission_description_permanently),
                permissionLabel ?: ""
            ),
            settingsButtonText ?: activity.getString(R.string.go_to_settings),
            cancelButtonText ?: activity.getString(R.string.no),
            {
                // The positive button opens this app's details page in system settings, addressed
                // by a package URI.
                activity.startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts(
                            "package",
                            activity.packageName,
                            null
                        )
                    }
                )
            }, { reset() }, themeColor
        )
    }

    /**
     * Maps each permission to a label, with the literal Other for unlisted ones, and joins them:
     * CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE gives the open_camera text, the
     * access_storage text and the access_storage text. One entry is returned unchanged; otherwise
     * the last is dropped from the copy and re-read from the original list after " and ".
     */
    private fun buildPermissionLabel(deniedPerms: ArrayList<String>): String? {
        val permissionLabel = arrayListOf<String?>()

        for (perm in deniedPerms) {
            val label = when (perm) {
                Manifest.permission.READ_EXTERNAL_STORAGE ->
                    activity?.getString(R.string.access_storage)

                Manifest.permission.CAMERA ->
                    activity?.getString(R.string.open_camera)

                Manifest.permission.READ_MEDIA_AUDIO ->
                    activity?.getString(R.string.read_media_files)

                Manifest.permission.READ_MEDIA_VIDEO ->
                    activity?.getString(R.string.read_media_files)

                Manifest.permission.WRITE_EXTERNAL_STORAGE ->
                    activity?.getString(R.string.access_storage)

                else -> "Other"
            }

            permissionLabel.add(label)
        }

        val labels = permissionLabel.toMutableList()

        val permissionLabels = if (labels.size == 1) {

            labels.first()

        } else {
            labels.removeLast()
            labels.joinToString(", ") + " and " + permissionLabel.last()

        }
        return permissionLabels
    }

    private fun getPermissions(): Array<String> {
        return permissionGroups.flatMap { it.permissions.toList() }.toTypedArray()
    }

    private fun launchPermissionRequest() {

        // A permission with no rationale available but already recorded in preferences is taken as
        // never-ask-again and left out of the launched prompt.
        val neverAskAgain = getPermissions().filter { v ->
            activity?.shouldShowRequestPermissionRationale(v) != true &&
                PreferencesHolder.preferences?.getBoolean(v, false) == true
        }

        permanentlyDenied.addAll(neverAskAgain)

        val all = getPermissions().subtract(neverAskAgain.toSet()).toTypedArray()
        permissionCheck.launch(all)
    }

    private fun handleResults(permissions: Map<String, Boolean>) {
        // If anything was skipped as permanently denied, the settings dialog is shown and neither
        // callback is invoked.
        if (permanentlyDenied.isNotEmpty()) {
            activity?.let {
                showPermanentlyDeniedDialog(
                    it,
                    buildPermissionLabel(permanentlyDenied)
                )
            }
        } else {
            /***
             * Each data point (permission) in permissions is a Map.Entry (key/value pair).
             * key: A permission string (like Manifest.permission.CAMERA).
             * value: Boolean - whether the permission was granted (true) or denied (false).
             * ***/
            val allGranted = permissions.values.all { it }
            onResult(allGranted)
            onResultMap(permissions)
        }
        reset()
    }
}
