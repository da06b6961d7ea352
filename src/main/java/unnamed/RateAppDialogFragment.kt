package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TranscriptInfoStatus
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlin.math.max

/**
 * A dialog fragment that allows users to rate the app.
 */
class RateAppDialogFragment : DialogFragment() {
    @Inject
    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    lateinit var rateAppDialogFragmentViewModel: RateAppDialogViewModel
    var binding: RatingViewHolder? = null

    /**
     * Creates a dialog for rating the app.
     *
     * @param savedInstanceState The saved instance state.
     * @return The created dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no activity, the default dialog is returned and no rating view is built.
        return activity?.let { activity ->
            val view = activity.layoutInflater.inflate(
                R.layout.dialog_fragment_rate_app,
                null,
                false
            )
            val ratingBarId = R.id.ratingBar
            // The layout must contain ratingBar. If it does not, this throws with the resource
            // name in the message.
            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, ratingBarId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(ratingBarId)
                )
            // The root of the layout must be a LinearLayout for this cast.
            binding = RatingViewHolder(view as LinearLayout, ratingBar)

            val builder = AlertDialog.Builder(activity)
            builder
                .setView(binding!!.layout)
                .setTitle(R.string.enjoying_cornerstone_learn)
                .setPositiveButton(R.string.submit, RateAppSubmitListener(this, activity))
                .setNegativeButton(R.string.not_now, RateAppDismissListener(this))
                .setCancelable(false)
            binding!!.ratingBar.progressTintList =
                ColorStateList.valueOf(getThemeColorPair().first)
            builder.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }

    /**
     * Called when the fragment is created.
     *
     * @param savedInstanceState The saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created only when the app component supplies a factory.
        LearningApp.component?.let { appComponent ->
            viewModelFactory = appComponent.viewModelFactory.get()
        }
        viewModelFactory?.let { factory ->
            rateAppDialogFragmentViewModel =
                ViewModelProvider(this, factory)[RateAppDialogViewModel::class.java]
        }
    }

    /**
     * Creates the view for the fragment.
     *
     * @param inflater The layout inflater.
     * @param container The view group container.
     * @param savedInstanceState The saved instance state.
     * @return The created view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This matches setCancelable(false): back and outside taps cannot close the dialog, so a
        // button must be used.
        isCancelable = false
        // DialogFragment calls onCreateDialog before onCreateView, so binding is already set here.
        return binding!!.layout
    }

    /**
     * Called when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so it is not kept after the view is destroyed.
        binding = null
    }

    /**
     * Called when the dialog is dismissed.
     *
     * @param dialog The dismissed dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including after either button, and needs the
        // view model set in onCreate.
        rateAppDialogFragmentViewModel.sendCloseAnalytics()
    }

    /**
     * Called when the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, and AlertDialog buttons exist only after it is shown.
        val dialog = this.dialog as AlertDialog?
        val colorInt: Int = getThemeColorPair().first
        dialog?.let {
            it.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(colorInt)
            it.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colorInt)
        }
    }

    /**
     * Called when the view is created.
     *
     * @param view The view.
     * @param savedInstanceState The saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rating lives in the view model, so it survives recreation and is restored here.
        binding!!.ratingBar.rating = rateAppDialogFragmentViewModel.rating.toFloat()
        binding!!.ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            rateAppDialogFragmentViewModel.rating = max(rating.toInt(), 1)
        }
    }

    /**
     * Gets the theme color pair from the cache or creates a new pair if not available.
     *
     * @return The theme color pair.
     */
    fun getThemeColorPair(): Pair<Int, Int> {
        // A cached pair wins. Otherwise the first and third theme colors are used, so (a, b, c)
        // becomes (a, c).
        return ThemeColorCache.colors ?: run {
            val theme = rateAppDialogFragmentViewModel.user.theme.target
            val colorTuple = theme.getThemeColors(requireContext())
            Pair(colorTuple.first, colorTuple.third)
        }
    }

    companion object {
        /**
         * Shows the rate app dialog if eligible.
         *
         * @param appCompatActivity The AppCompatActivity context.
         * @param hasIllegalArgument When true, the dialog is not shown.
         * @param learningObject The learning object associated with the dialog.
         * @param secureStorage Storage checked for the app rated and dialog dismissed flags.
         * @param remoteConfig The remote configuration.
         */
        fun showIfEligible(
            appCompatActivity: AppCompatActivity,
            hasIllegalArgument: Boolean,
            learningObject: LearningObject,
            secureStorage: SecureStoragePreferences,
            remoteConfig: FeatureFlagProvider
        ) {
            // Only a completed Training qualifies.
            val isEligible =
                !hasIllegalArgument && learningObject is Training &&
                        learningObject.status == TranscriptInfoStatus.Completed

            // Either stored flag being true blocks the dialog for good.
            val isAppEligibleForRating =
                !secureStorage.getBoolean("IS_APP_RATED") &&
                        !secureStorage.getBoolean("IS_RATE_APP_DIALOG_DISMISSED")

            // The tag lookup stops a second copy being shown while one exists. A network
            // connection is also required.
            if (isEligible &&
                isAppEligibleForRating &&
                (appCompatActivity.supportFragmentManager
                    .findFragmentByTag(RateAppDialogFragment::class.java.canonicalName) as RateAppDialogFragment?) == null &&
                appCompatActivity.isNetworkAvailable()
            ) {
                // showNow commits synchronously, so an immediate second call already finds the
                // tag.
                RateAppDialogFragment().showNow(
                    appCompatActivity.supportFragmentManager,
                    RateAppDialogFragment::class.java.canonicalName
                )
            }
        }
    }
}
