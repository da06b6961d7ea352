/*
 * Shows a review screen for a check-in being created and lets the user submit it or go back. The
 * participant, template, schedule and location shown come from navigation args, and the labels
 * come from the view model's localization map. onAttach must fill the injected fields before
 * `viewModel` or `glide` is first read. The binding exists only from onCreateView until
 * onDestroyView. Submitting is tracked through `viewModel.checkInsState`: on success the screen
 * posts a fragment result to the parent fragment manager and pops itself. When the template has no
 * topics, the screen shows an editable add-topic list backed by `viewModel.topicTitles` in place
 * of the read-only topic list.
 */
package com.zalnovik.learning.checkIns.create

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TopicTitleModel
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.google.android.material.color.MaterialColors
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddTopicAdapter
import unnamed.AvatarDrawables
import unnamed.CheckInsReviewFragmentArgs
import unnamed.CheckInsStepClickListener
import unnamed.CheckInsSubmitClickListener
import unnamed.CheckInsReviewViewModel
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import androidx.core.view.isGone
import io.noties.markwon.Markwon
import unnamed.DateUtils
import unnamed.EditGeneralInfoClickListener
import unnamed.FragmentCheckInsReviewBinding
import unnamed.GuidelineUtil
import unnamed.ImageRequestFactory
import unnamed.LockedTagClickListener
import unnamed.PictureUrlUtils
import unnamed.ReviewNavigationClickListener
import unnamed.SubmitEnabledOnTextChange
import unnamed.TopicReviewAdapter
import unnamed.TopicRemoveHandler
import unnamed.hide
import unnamed.show
import unnamed.showToast
import unnamed.withRequiredMarker
import androidx.lifecycle.ViewModelProvider
import unnamed.applyButtonColors

class CheckInsReviewFragment : Fragment() {
    /**
     * Built on first access from `viewModelFactory`, so nothing may read it before onAttach has
     * assigned the factory; the ViewModelProvider scopes it to this fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CheckInsReviewViewModel::class.java)
    }

    private val dateFormatter by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()
        )
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var glide: ImageRequestFactory
    /**
     * Resolved once, from the attached activity's colorPrimary theme attribute; it falls back to 0
     * when no activity is attached at first read, and that first value is kept for the life of the
     * fragment.
     */
    private val buttonColor by lazy {
        activity?.let { MaterialColors.getColor(it, androidx.appcompat.R.attr.colorPrimary, 0) } ?: 0
    }
    /**
     * Every participant, template, schedule, range and location value on this screen is read from
     * these arguments, not from the view model.
     */
    val args: CheckInsReviewFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView; each `binding!!` below, including
     * those in listeners and the state collector, relies on running inside that window.
     */
    var binding: FragmentCheckInsReviewBinding? = null

    /**
     * Created on first use with requireContext(), and only when the template has topics, because
     * it is used only by TopicReviewAdapter.
     */
    private val topicSelector by lazy { Markwon.create(requireContext()) }
    /**
     * A plain Lazy rather than a delegate, so callers go through `.value`; the blank-topic label
     * becomes an empty string when the localization or its key is missing.
     */
    val addTopicAdapter = lazy {
        AddTopicAdapter(
            viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CreateConversationWizard.conversationSummary.blankTopicsTitleLabel") ?: "",
            TopicRemoveHandler(this)
        )
    }

    /**
     * Reads the tablet flags from the activity resources, treating them as false when no activity
     * is attached, and passes them with the orientation to GuidelineUtil for the left and right
     * guidelines; needs a live binding.
     */
    private fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    /**
     * Injection happens before super; if LearningApp.component is null, both lateinit fields stay
     * unset, and the first read of `viewModel` or `glide` then throws.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
            glide = it.imageRequestFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Runs when the configuration changes without recreating the fragment, so the guidelines are
     * recomputed for the new orientation here as well as in onViewCreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCheckInsReviewBinding.inflate(inflater, container, false)
        // Using the view's lifecycle owner stops binding-driven LiveData observation when the view
        // is destroyed, even if the fragment instance lives on in the back stack.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; the fragment can outlive its view while it sits on the back
        // stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orientation = resources.configuration.orientation
        // Applies the guidelines for the orientation in effect when the view is created; later
        // changes go through onConfigurationChanged.
        updateGuidelines(orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Gives the layout's binding expressions access to the view model.
        binding!!.viewModel = viewModel

        // The whole label block is skipped when the localization or its items are null, and the
        // texts then keep their layout values; a single missing key sets that TextView's text to
        // null, which shows as empty.
        viewModel.getLocalization()?.items?.let {
            binding!!.textViewSummaryHeader.text = it.get("Perf.Check-Ins.CreateConversationWizard.conversationSummary.sectionHeaderLabel")

            binding!!.textViewParticipantInfo.text = getString(R.string.participant_info)

            binding!!.textViewGeneralInformation.text = getString(R.string.general_information)
            // The required marker is added only when the label exists, because of the safe call.
            binding!!.textViewConversationName.text =
                it.get("Perf.Check-Ins.ConversationSettings.generalSettings.conversationNameTextboxLabel")
                    ?.withRequiredMarker()

            binding!!.textViewDescription.text = it.get("Perf.Check-Ins.Admin.descriptionSectionHeader")

            binding!!.textViewCheckInTopic.text =
                it.get("Perf.Check-Ins.CreateConversationWizard.templateDetailsFlyout.topicsLabel")

            binding!!.textViewMeetingSchedule.text = getString(R.string.meeting_schedule)
            binding!!.textViewFirstMeeting.text =
                it.get("Perf.Check-Ins.MeetingScheduleSummary.firstMeetingLabelText")
            binding!!.textViewMeetingFrequency.text =
                it.get("Perf.Check-Ins.MeetingSchedule.meetingFrequencyText")
            binding!!.textViewRangeEnd.text =
                it.get("Perf.Check-Ins.MeetingSchedule.rangeEndText")
            binding!!.textViewEmailInvite.text =
                it.get("Perf.Check-Ins.MeetingSchedule.emailInviteText")
            // The listener receives the same localization map used for the labels here.
            binding!!.imageViewLockedIcon.setOnClickListener(LockedTagClickListener(this, it))

            binding!!.textViewCheckInLocation.text =
                it.get("Perf.Check-Ins.MeetingScheduleSummary.locationLabelText")

            // The invite value text depends only on the sendCalendarInvite argument.
            if (args.sendCalendarInvite) {
                binding!!.textViewEmailInviteValue.text =
                    it.get("Perf.Check-Ins.MeetingScheduleSummary.sendEmailInvitesTrueText")
            } else {
                binding!!.textViewEmailInviteValue.text =
                    it.get("Perf.Check-Ins.MeetingScheduleSummary.sendEmailInvitesFalseText")
            }

            binding!!.textViewTopicsTitle.text =
                it.get("Perf.Check-Ins.CreateConversationWizard.templateDetailsFlyout.topicsLabel")
            binding!!.textViewTopicsMessage.text =
                it.get("Perf.Check-Ins.CreateConversationWizard.conversationSummary.blankTopicsHeaderLabel")
            binding!!.buttonAddTopic.text =
                it.get("Perf.Check-Ins.ConversationSettings.configureTopicFlyout.addTopicHeader")
        }

        // The current-user card; its label is set even when it is null, because the inner `let` is
        // not a safe call.
        viewModel.user.let { it ->
            viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ConversationSettings.generalSettings.activeParticipantNameLabel")
                .let { label ->
                    binding!!.layoutCurrentUser.textViewUserName.text = label
                }

            //user set up
            binding!!.layoutCurrentUser.textViewUserPosition.text = it.userTitle
            // The position line is collapsed when the user's title is null or blank.
            binding!!.layoutCurrentUser.textViewUserPosition.isGone = it.userTitle.isNullOrBlank()
            val isTablet = resources.getBoolean(R.bool.isTablet)
            // The initials avatar is set first, so the card shows a picture even when no photo is
            // loaded.
            binding!!.layoutCurrentUser.imageViewUserAvatar.setImageDrawable(
                AvatarDrawables.createInitialsAvatar(
                    it.firstName,
                    it.lastName,
                    isTablet
                )
            )

            // user set up, if picture url exists
            if (!it.photoUrl.isNullOrBlank()) {
                // Loads the photo only for a non-blank URL. Each `?.` ends the chain if a step
                // returns null. Initials serve as placeholder and error image, and the photo is
                // sized to 300×300 and cropped to a circle.
                glide
                    .loadDrawable(
                        requireContext(),
                        it.photoUrl!!
                    )
                    ?.centerCrop()
                    ?.placeholder(
                        AvatarDrawables.createInitialsAvatar(
                            it.firstName,
                            it.lastName,
                            isTablet
                        )
                    )
                    ?.error(
                        AvatarDrawables.createInitialsAvatar(
                            it.firstName,
                            it.lastName,
                            isTablet
                        )
                    )
                    ?.override(300, 300)
                    ?.transform(CircleCrop())
                    ?.into(binding!!.layoutCurrentUser.imageViewUserAvatar)
            }
        }

        // The participant card joins first and last name with one space, treating each missing
        // part as empty; a participant with only first name "A" shows "A " with a trailing space.
        args.user.let { it ->
            binding!!.layoutParticipant.textViewUserName.text = "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}"
            binding!!.layoutParticipant.textViewUserPosition.text = it.position

            // The position line is collapsed when the participant's position is null or blank.
            binding!!.layoutParticipant.textViewUserPosition.isGone = it.position.isNullOrBlank()

            val isTablet = resources.getBoolean(R.bool.isTablet)
            binding!!.layoutParticipant.imageViewUserAvatar.setImageDrawable(
                AvatarDrawables.createInitialsAvatar(
                    it.firstName.orEmpty(),
                    it.lastName.orEmpty(),
                    isTablet
                )
            )

            // The photo is loaded only when PictureUrlUtils builds a full URL from the picture URL
            // and the current user's portal; a null result leaves the initials avatar in place.
            it.pictureUrl?.let { url ->
                PictureUrlUtils.buildPictureUrl(url, viewModel.user.portal)?.let { fullUrl ->
                    glide.loadDrawable(
                        requireContext(),
                        fullUrl
                    )?.centerCrop()
                        ?.placeholder(
                            AvatarDrawables.createInitialsAvatar(
                                it.firstName.orEmpty(),
                                it.lastName.orEmpty(),
                                isTablet
                            )
                        )
                        ?.error(
                            AvatarDrawables.createInitialsAvatar(
                                it.firstName.orEmpty(),
                                it.lastName.orEmpty(),
                                isTablet
                            )
                        )
                        ?.override(300, 300)
                        ?.transform(CircleCrop())
                        ?.into(binding!!.layoutParticipant.imageViewUserAvatar)
                }
            }
        }

        val conversation = args.template

        // With no topics, focus goes to an anchor view; otherwise the template's title and
        // description are posted to the view model, which delivers them on a later main-thread
        // pass.
        if (conversation.topics.isNullOrEmpty()) {
            binding!!.viewFocusAnchor.requestFocus()
        } else {
            viewModel.title.postValue(conversation.title)
            viewModel.subtitle.postValue(conversation.description)
        }

        // Only an explicit true locks the fields; a null isLocked counts as unlocked.
        if (conversation.isLocked == true) {
            binding!!.editTextConversationName.isEnabled = false
            binding!!.editTextDescription.isEnabled = false
            binding!!.imageViewLockedIcon.show()
        } else {
            binding!!.editTextConversationName.isEnabled = true
            binding!!.editTextDescription.isEnabled = true
            binding!!.imageViewLockedIcon.hide()
        }

        //Set up selected topics
        if (conversation.topics.isNullOrEmpty()) {
            binding!!.textViewCheckInTopic.hide()
            binding!!.recyclerViewTopic.hide()

            binding!!.textViewTopicsTitle.show()
            binding!!.textViewTopicsMessage.show()
            binding!!.recyclerViewAddTopic.show()
            binding!!.buttonAddTopic.show()
        } else {
            // `topics!!` holds here because isNullOrEmpty returned false for this branch.
            binding!!.recyclerViewTopic.adapter =
                TopicReviewAdapter(conversation.topics!!, topicSelector)
            binding!!.textViewTopicsTitle.hide()
            binding!!.textViewTopicsMessage.hide()
            binding!!.recyclerViewAddTopic.hide()
            binding!!.buttonAddTopic.hide()
        }

        // Schedule details

        val formattedStartDate = DateUtils.formatIsoDate(
            args.startDateTime,
            "M/d/yyyy"
        )
        // The end date uses the same pattern as the start date so the two strings can be compared
        // below.
        val formattedEndDate =   DateUtils.formatIsoDate(
            args.endDateTime,
            "M/d/yyyy"
        )

        val formattedStartTime =   DateUtils.formatIsoDate(
            args.startDateTime,
            "h:mm a"
        )
        val formattedEndTime =  DateUtils.formatIsoDate(
            args.endDateTime,
            "h:mm a"
        )

        // The comparison is on the formatted strings. Start and end on the same formatted day D at
        // 9:00 AM and 10:00 AM in zone Z give "D 9:00 AM - 10:00 AM, Z"; when the days differ, the
        // end part becomes "E 10:00 AM".
        binding!!.textViewFirstMeetingValue.text =
            formattedStartDate +
                " " +
                formattedStartTime +
                " - " +
                (if (formattedStartDate == formattedEndDate) {
                    formattedEndTime
                } else {
                    "${formattedEndDate} ${formattedEndTime}"
                }) +
                ", ${args.timezone.name}"

        // Maps the frequency to a localization key and looks it up; any frequency outside the five
        // listed gets an empty key, and the whole text is null when the localization is missing.
        binding!!.textViewMeetingFrequencyValue.text =
            viewModel.getLocalization()?.items?.let {
                when (args.frequency) {
                    ConversationFrequency.AsNeeded -> "Perf.Check-Ins.conversationFequencyAsNeeded"
                    ConversationFrequency.Weekly -> "Perf.Check-Ins.conversationFequencyWeekly"
                    ConversationFrequency.Biweekly -> "Perf.Check-Ins.conversationFequencyBiweekly"
                    ConversationFrequency.Monthly -> "Perf.Check-Ins.conversationFequencyMonthly"
                    ConversationFrequency.Quarterly -> "Perf.Check-Ins.conversationFequencyQuarterly"
                    else -> ""
                }.let { key ->
                    it.get(key)
                }
            }

        // As-needed meetings have no day or repeat details, so those values and their separators
        // are hidden; their texts are still assigned below.
        if (args.frequency == ConversationFrequency.AsNeeded) {
            binding!!.textViewMeetingOnTheValue.hide()
            binding!!.separatedView1.hide()
            binding!!.textViewMeetingRepeatValue.hide()
            binding!!.separatedView2.hide()
        }
        binding!!.textViewMeetingOnTheValue.text = args.frequencyOn
        binding!!.textViewMeetingRepeatValue.text = args.frequencyOnDetails

        // Range type 2: no end, 1: ends on a date, otherwise after a number of occurrences
        binding!!.textViewRangeEndValue.text = when (args.range) {
            // For other range values, a rangeNumbered of exactly 1 selects the singular occurrence
            // label, as in "<numbered label> 1 <singular label>"; any other number, or null,
            // selects the plural label.
            2 -> viewModel.getLocalization()?.items?.get("Perf.Check-Ins.recurrenceRangeNoEnd")

            // A missing label is treated as empty, so only the date is shown. A
            // missing rangeEndDate is passed to the formatter as an empty string.
            1 -> viewModel.getLocalization()?.items?.get("Perf.Check-Ins.recurrenceRangeEndDate")
                .orEmpty()
                .plus(
                    " ${
                        DateUtils.formatShortMonthDay(
                            args.rangeEndDate ?: ""
                        )
                    }"
                )

            else    -> if (args.rangeNumbered?.toInt() == 1) {
                "${viewModel.getLocalization()?.items?.get("Perf.Check-Ins.recurrenceRangeNumbered")} ${args.rangeNumbered} ${viewModel.getLocalization()?.items?.get("Perf.Check-Ins.MeetingScheduleSummary.occurrenceSingular")}"
            } else {
                "${viewModel.getLocalization()?.items?.get("Perf.Check-Ins.recurrenceRangeNumbered")} ${args.rangeNumbered} ${viewModel.getLocalization()?.items?.get("Perf.Check-Ins.MeetingScheduleSummary.occurrencePlural")}"
            }
        }

        // A null or blank location hides both the label and the value instead of showing an empty
        // row.
        if (args.meetingLocation.isNullOrBlank()) {
            binding!!.textViewCheckInLocation.hide()
            binding!!.textViewCheckInLocationValue.hide()
        } else {
            binding!!.textViewCheckInLocationValue.text = args.meetingLocation
        }

        binding!!.buttonSubmit.apply {
            text =
                viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ParticipantPage.GenericModal.confirmButtonLabel")
            // The submit button is borderless, while the previous and add-topic buttons below use
            // the bordered style with the same color.
            applyButtonColors(
                this,
                mainColor = buttonColor,
                isBorderless = true
            )
            // The listener receives both this fragment and the button itself.
            setOnClickListener(CheckInsSubmitClickListener(this@CheckInsReviewFragment, this))
        }
        // Each change to the title, including the template title posted above, reaches
        // SubmitEnabledOnTextChange while the view is alive.
        viewModel.title
            .observe(viewLifecycleOwner, SubmitEnabledOnTextChange(this))

        binding!!.buttonPrevious.apply {
            text =
                viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CreateConversationWizard.previousButtonLabel")
            applyButtonColors(
                this,
                mainColor = buttonColor,
                isBorderless = false
            )
            // Navigation for the previous button is handled by ReviewNavigationClickListener with
            // this fragment.
            setOnClickListener(ReviewNavigationClickListener(this@CheckInsReviewFragment))
        }

        // Editing personal info simply pops back one destination.
        binding!!.imageViewEditPersonalInfo.setOnClickListener { findNavController().popBackStack() }

        binding!!.imageViewEditGeneralInfo.setOnClickListener(EditGeneralInfoClickListener(this))

        // The collector runs only while the view is at least STARTED and restarts each time the
        // view returns to that state; collectLatest cancels the handling of a state when a newer
        // one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkInsState.collectLatest {
                    // The UI updates below are forced onto the main thread whatever dispatcher the
                    // flow emits on.
                    withContext(Dispatchers.Main) {
                        when (it) {
                            ConversationState.Loading     -> binding!!.progressBarContainer.show()
                            is ConversationState.Error    -> {
                                binding!!.progressBarContainer.hide()
                                // A blank error message is replaced with the generic string
                                // resource.
                                if (it.errorMessage.isBlank()) {
                                    showToast(0, this@CheckInsReviewFragment, getString(R.string.login_something_went_wrong))
                                } else {
                                    showToast(1, this@CheckInsReviewFragment, it.errorMessage)
                                }
                            }

                            is ConversationState.Success -> {
                                binding!!.progressBarContainer.hide()
                                // The result is set before popping, so a listener registered on
                                // parentFragmentManager for this request key gets the action and
                                // the new conversation id.
                                val result = Bundle().apply {
                                    putString(
                                        "REVIEW_FRAGMENT_NAVIGATION_ACTION",
                                        "POP_AND_LAUNCH_CONVERSATION"
                                    )
                                    putString("CONVERSATION_ID", it.data.id)
                                }
                                parentFragmentManager.setFragmentResult(
                                    "NAVIGATED_FROM_REVIEW_FRAGMENT",
                                    result
                                )
                                findNavController().popBackStack()
                            }

                            // A null state is ignored, leaving the screen as it is.
                            null                                      -> {}
                        }
                    }
                }
            }
        }

        // Wiring for add-topic mode, the same condition that chose which topic views to show
        // above.
        if (args.template.topics.isNullOrEmpty()) {
            binding!!.recyclerViewAddTopic.adapter = addTopicAdapter.value
            // Each new list of topic titles replaces the adapter's items.
            viewModel.topicTitles.observe(viewLifecycleOwner) { addTopicAdapter.value.setItems(it) }
            binding!!.buttonAddTopic.apply {
                applyButtonColors(
                    button = this,
                    mainColor = buttonColor, isBorderless = false
                )
                // The add-topic button is given the step index 0.
                setOnClickListener(
                    CheckInsStepClickListener(this@CheckInsReviewFragment, 0)
                )
            }
            // Seeds the list with one blank title, set after the observer is registered so it is
            // delivered once the view starts.
            viewModel.topicTitles.value = mutableListOf(TopicTitleModel(""))
        }

        // When this flag is set, the personal-info edit control, which would pop back, is hidden.
        if (args.isNavigateToStep2) {
            binding!!.imageViewEditPersonalInfo.hide()
        }
    }
}
