package com.zalnovik.learning.checkIns.goals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.content.res.Configuration
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.zalnovik.learning.models.getThemeColors
import unnamed.AvatarDrawables
import unnamed.CheckInGoalFilterFragmentArgs
import unnamed.FilterClickListener
import unnamed.FragmentCheckInGoalFilterBinding
import unnamed.GuidelineUtil
import unnamed.PictureUrlUtils
import unnamed.applyButtonColors

class CheckInGoalFilterFragment : BottomSheetDialogFragment() {

    private val args by navArgs<CheckInGoalFilterFragmentArgs>()

    private var _binding: FragmentCheckInGoalFilterBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CheckInGoalFilterViewModel::class.java]
    }

    /** The user's theme colours (the apply button's colour first). */
    private val lazyColorPair by lazy { getThemeColors(viewModel.user.theme.target, requireContext()) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies guideline percents on orientation changes that don't recreate the fragment.
        // This reads binding, so the view must exist.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCheckInGoalFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment itself may stay on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial layout uses the current orientation, because onConfigurationChanged only
        // covers later changes.
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        viewModel.applyInitialState(
            args.startDate,
            args.endDate,
            args.selectedUser,
            args.user1,
            args.user2,
            args.userDateFormat
        )

        binding.icon.setOnClickListener { findNavController().popBackStack() }

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        applyButtonColors(binding.buttonApply, lazyColorPair.first, true)

        binding.selectedRadio.setOnClickListener { viewModel.selectFirstItem() }

        binding.secondaryRadio.setOnClickListener { viewModel.selectSecondItem() }

        // The state is drawn by UiStateRenderer while the fragment is at least STARTED.
        collectUiState()

        // The range's date pickers (GenericDateFragment, its directions and TimePickerType) exist
        // nowhere, so the start and end dates stay those the goals screen sent.

        // The choice goes back to the goals screen (CheckInGoalFilterResultListener) and the sheet closes.
        binding.buttonApply.setOnClickListener(FilterClickListener(this))

        // Labels are read once from the current localization value and fall back to empty strings
        // if it isn't loaded yet.
        viewModel.let { viewModel ->
            binding.title.text = viewModel.localization.value?.items?.let {
                it["Perf.Check-Ins.AuditHistory.dateRangeLabel"]
            } ?: ""

            binding.footer.text = viewModel.localization.value?.items?.let {
                it["Perf.Check-Ins.AuditHistory.userLabel"]
            } ?: ""
        }
    }

    /** Closes the sheet once FilterClickListener has handed the choice on. */
    fun dismissFilter() {
        findNavController().popBackStack()
    }

    /**
     * Positions the left and right guidelines for the current orientation and screen size.
     *
     * @param isLandscape whether the layout is currently in landscape mode.
     */
    private fun updateGuidelines(isLandscape: Boolean) {
        // Falls back to phone layout values when the fragment has no activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false

        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft,
            binding.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    /**
     * Shows the user's initials avatar in the given ImageView and, when the user has a picture URL,
     * loads the picture with the initials avatar as placeholder and error image.
     *
     * @param user the [CheckInsUserModel] containing the user's name and optional picture URL.
     * @param imageView the destination [ImageView] where the avatar or picture should be displayed.
     */
    fun loadUserPicture(user: CheckInsUserModel, imageView: ImageView) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val firstName = user.firstName ?: ""
        val lastName = user.lastName ?: ""

        // The initials are set first, so they remain visible when there is no picture URL, the URL
        // can't be built, or the image load fails.
        imageView.setImageDrawable(
            AvatarDrawables.createInitialsAvatar(
                firstName,
                lastName,
                isTablet
            )
        )

        // Glide decodes at 300x300 without a crossfade. Separate initials drawables serve as
        // placeholder and error image.
        user.pictureUrl?.let { pictureUrl ->
            PictureUrlUtils.buildPictureUrl(
                pictureUrl,
                viewModel.user.portal
            )?.let { url ->
                viewModel.glide.loadDrawable(requireContext(), url)?.centerCrop()
                    ?.dontAnimate()
                    ?.placeholder(
                        AvatarDrawables.createInitialsAvatar(
                            firstName,
                            lastName,
                            isTablet
                        )
                    )
                    ?.error(
                        AvatarDrawables.createInitialsAvatar(
                            firstName,
                            lastName,
                            isTablet
                        )
                    )
                    ?.override(300, 300)
                    ?.transform(CircleCrop())
                    ?.into(imageView)
            }
        }
    }
}
