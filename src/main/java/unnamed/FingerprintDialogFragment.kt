/*
 * Shows a fingerprint prompt as an alert dialog whose content comes from a view model shared with
 * the host activity. onCreate must run before onCreateDialog, because it fetches that view model
 * and subscribes error and help observers to its live data; the dialog then reads its title and
 * negative button text from the same model. Resuming sets the model's H to 0 and pushes the
 * touch-sensor hint, pausing drops any pending handler work, and cancelling posts true into
 * another of the model's live data.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.app.AlertDialog
import androidx.biometric.R
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

open class FingerprintDialogFragment : DialogFragment() {
    /**
     * Both colors are filled in by onCreate and stay 0 if the fragment had no context or activity
     * at that time.
     */
    var errorColor = 0
    var secondaryTextColor = 0
    /**
     * Assigned in onCreate from the activity's ViewModelProvider; reading it before then, or when
     * onCreate found no activity, throws because it is still uninitialized.
     */
    lateinit var viewModel: BiometricViewModel
    var iconView: ImageView? = null
    var errorView: TextView? = null
    /**
     * Bound to the main looper; onPause removes everything posted here.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Pushes the same touch-sensor hint into the view model as onResume does, but does nothing
     * once the fragment has no context.
     */
    val touchSensorRunnable = object : Runnable {
        override fun run() {
            val context = context
            if (context != null) {
                viewModel.y(1)
                viewModel.u(context.getString(R.string.fingerprint_dialog_touch_sensor))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(viewModel.d?.a)
        val layout = LayoutInflater.from(builder.context)
            .inflate(R.layout.fingerprint_dialog_layout, null)
        val subtitleView = layout.findViewById<TextView>(R.id.fingerprint_subtitle)
        if (subtitleView != null) {
            val subtitle: CharSequence? = null
            if (TextUtils.isEmpty(subtitle)) {
                subtitleView.visibility = View.GONE
            } else {
                subtitleView.visibility = View.VISIBLE
                subtitleView.text = subtitle
            }
        }
        val descriptionView = layout.findViewById<TextView>(R.id.fingerprint_description)
        if (descriptionView != null) {
            val description: CharSequence? = null
            if (TextUtils.isEmpty(description)) {
                descriptionView.visibility = View.GONE
            } else {
                descriptionView.visibility = View.VISIBLE
                descriptionView.text = description
            }
        }
        // Kept for later updates; each stays null if the inflated layout lacks that id.
        iconView = layout.findViewById(R.id.fingerprint_icon)
        errorView = layout.findViewById(R.id.fingerprint_error)

        // When credential fallback is supported for the model's m() value, the button shows the
        // device-password label; otherwise the model's q() supplies the text.
        val negativeButtonText = if (SdkCompat.isCredentialFallbackSupported(
                viewModel.m()
            )
        ) {
            getString(R.string.confirm_device_credential_password)
        } else {
            viewModel.q()
        }
        builder.d(
            negativeButtonText,
            object : DialogInterface.OnClickListener {
                // Tapping the negative button passes true to the model's h0.
                override fun onClick(dialog: DialogInterface, which: Int) {
                    viewModel.h0(true)
                }
            })
        builder.setView(layout)
        val dialog = builder.create()

        // Outside touches do not cancel the dialog; other cancels, such as back, still reach
        // onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // The live data is created lazily, so the first cancel still has something to post into.
        if (viewModel.G == null) {
            viewModel.G = MutableLiveData()
        }
        BiometricViewModel.i0(viewModel.G, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity != null) {
            viewModel =
                ViewModelProvider(activity).get(BiometricViewModel::class) as BiometricViewModel
            // Each live data is created before observing so observe never gets null; the observers
            // are tied to this fragment's lifecycle and stop with it.
            if (viewModel.I == null) {
                viewModel.I = MutableLiveData()
            }
            viewModel.I.observe(this, ErrorObserver(this))
            if (viewModel.J == null) {
                viewModel.J = MutableLiveData()
            }
            viewModel.J.observe(this, HelpObserver(this))
        }
        // Resolved once here; if no context or activity is attached, both colors end up 0.
        errorColor = resolveThemeColor(
            ErrorColorHelper.errorColorAttr
        )
        secondaryTextColor = resolveThemeColor(android.R.attr.textColorSecondary)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending runnable and message, so no queued hint fires while
        // the fragment is paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the prompt: H is set back to 0 and the touch-sensor hint is shown
        // again.
        viewModel.H = 0
        viewModel.y(1)
        viewModel.u(getString(R.string.fingerprint_dialog_touch_sensor))
    }

    /**
     * Resolves the attribute in the context's theme, then reads the resolved value as a style
     * resource to fetch its first color; the result is 0 when there is no context or activity, or
     * when that color is absent.
     */
    fun resolveThemeColor(@AttrRes themeAttr: Int): Int {
        val context = context
        val activity = activity
        var themeColor = 0
        if (context != null && activity != null) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(themeAttr, outValue, true)
            val typedArray = activity.obtainStyledAttributes(
                outValue.data, intArrayOf(themeAttr)
            )
            themeColor = typedArray.getColor(0, 0)
            // TypedArray instances are pooled, so the array is recycled straight after its one
            // read.
            typedArray.recycle()
        }
        return themeColor
    }

    object AnimatedIconHelper {
        /**
         * Only an AnimatedVectorDrawable is started; null and every other drawable type are
         * ignored.
         */
        fun startAnimation(drawable: Drawable?) {
            if (drawable is AnimatedVectorDrawable) {
                val avd = drawable
                avd.start()
            }
        }
    }

    object ErrorColorHelper {
        val errorColorAttr: Int
            get() {
                return R.attr.colorError
            }
    }
}
