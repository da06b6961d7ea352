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
import unnamed.AppUtils
import unnamed.AvatarDrawables
import unnamed.CheckInGoalFilterFragmentArgs
import unnamed.CheckInGoalFilterFragmentDirections
import unnamed.ColorUtils
import unnamed.FragmentCheckInGoalFilterBinding
import unnamed.GlideTransformOptions
import unnamed.GuidelineUtil
import unnamed.PictureUrlUtils
import unnamed.PortalSessionsRepository
import unnamed.applyButtonColors

class CheckInGoalFilterFragment : BottomSheetDialogFragment() {

    private val args by navArgs<CheckInGoalFilterFragmentArgs>()

    private var _binding: FragmentCheckInGoalFilterBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CheckInGoalFilterViewModel::class.java]
    }

    private val lazyGoalsHelper by lazy { resources.getStringArray(R.array.localized_goal_filters) }

    private val lazyDateHelper by lazy { resources.getStringArray(R.array.csod_date_filter_keys) }

    private val lazyUserHelper by lazy { resources.getStringArray(R.array.user_status_keys)}

    /**
     * selectedFilterIndex must be a valid index into localized_goal_filters, or the first read in
     * onViewCreated throws.
     */
    private val lazyGoalsLabel by lazy { lazyGoalsHelper[args.selectedFilterIndex] }

    private val lazyColorPair by lazy { ColorUtils.getColorPair(requireContext()) }

    private val lazyTintList by lazy {
        PortalSessionsRepository.getPortalTintDrawable(requireContext()).let {
            AppUtils.loadColorStateList(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies guideline percents on orientation changes that don't recreate the fragment.
        // This reads binding, so the view must exist.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { loginComponent ->
            viewModelFactory = loginComponent.viewModelFactoryProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        m(R.style.filter_generic_style)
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

        binding.duration.text = String.format(getString(R.string.filter_goals_by), lazyGoalsLabel)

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

        binding.container.setOnClickListener { viewModel.clearTimeItems() }

        binding.secondaryContainer.setOnClickListener { viewModel.clearGoalItems() }

        binding.selectedRadio.setOnClickListener { viewModel.selectFirstItem() }

        binding.secondaryRadio.setOnClickListener { viewModel.selectSecondItem() }

        // The collection runs in the view lifecycle scope, so it is cancelled before onDestroyView
        // clears _binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Both radios follow selectedFilter: 0 checks the first, 1 checks the second, and any
            // other value leaves both unchecked.
            viewModel.uiState.collect { state ->
                binding.selectedRadio.isChecked = state.selectedFilter == 0

                binding.secondaryRadio.isChecked = state.selectedFilter == 1

                // Avatars are rebuilt on every emission, so the old ones are removed first. Zero,
                // one or two avatars are shown, depending on which users are non-null.
                binding.avatarContent.removeAllViews()
                listOfNotNull(state.user1, state.user2).forEach { user ->
                    val imageView = ImageView(requireContext())
                    binding.avatarContent.addView(imageView)
                    loadUserPicture(user, imageView)
                }
            }
        }

        // The date picker must return its result under this request key, with the choice under
        // CHOICE_KEY. A missing choice is passed on as null.
        setFragmentResultListener("genericDateRequest") { _, bundle ->
            viewModel.setLastUsedDate(
                bundle.getString(GenericDateFragment.CHOICE_KEY)
            )
        }

        // Opens the picker for the start of the range, seeded with the last chosen date, or an
        // empty string if there is none.
        binding.hint.setOnClickListener {
            findNavController().navigate(
                CheckInGoalFilterFragmentDirections.actionCheckInGoalFilterToGenericDate(
                    viewModel.lastUsedDate ?: "",
                    viewModel.handleSummaryPerspective(TimePickerType.START)
                )
            )
        }

        // Same as the start picker, but for the end of the range.
        binding.value.setOnClickListener {
            findNavController().navigate(
                CheckInGoalFilterFragmentDirections.actionCheckInGoalFilterToGenericDate(
                    viewModel.lastUsedDate ?: "",
                    viewModel.handleSummaryPerspective(TimePickerType.END)
                )
            )
        }

        binding.buttonApply.setOnClickListener { viewModel.applyFilters(args.onApplyFilter) }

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

        // One tint list, built on first use, is shared by both radio buttons.
        binding.selectedRadio.buttonTintList = lazyTintList

        binding.secondaryRadio.buttonTintList = lazyTintList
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
    private fun loadUserPicture(user: CheckInsUserModel, imageView: ImageView) {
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
                viewModel.currentUser.portal
            )?.let { url ->
                viewModel.imageLoader.loadDrawable(requireContext(), url)?.centerCrop()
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
                    ?.transform(GlideTransformOptions.AVATAR)
                    ?.into(imageView)
            }
        }
    }
}
