/*
 * Shows one check-in meeting: its date, time range, status chip and its non-archived topics, plus
 * buttons for follow-ups, personal notes and restoring an archived check-in. Dependencies are
 * injected in onAttach, and the view models read them lazily. onViewCreated starts the meeting and
 * conversation loads, then collects the view model's error, navigation, conversation and meeting
 * flows while started, and each collector writes into the shared nullable binding. Results from
 * the options sheet and from topic detail come back through keyed listeners on the activity's
 * fragment manager and become view model calls or toasts.
 */
package com.zalnovik.learning.checkIns.meetingDetail

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.MeetingStatus
import com.zalnovik.learning.models.checkIns.MoreOptionMeetingDetailAction
import com.zalnovik.learning.models.getThemeColors
import android.widget.Toast
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.CheckInDetailViewModel
import unnamed.GuidelineUtil
import unnamed.LayoutTopicRowBinding
import unnamed.MeetingDetailBinding
import unnamed.MeetingDetailClickListener
import unnamed.MeetingDetailFragmentArgs
import unnamed.MeetingUiStateLifecycleCollector
import unnamed.MeetingMenuProvider
import unnamed.MeetingViewModel
import unnamed.NetworkConnectivityLiveData
import unnamed.applyButtonColors
import unnamed.hide
import unnamed.show
import unnamed.TextFormatUtils.toTitleCaseForLocale

class MeetingDetailFragment : Fragment() {

    /**
     * Set by injection in onAttach; both view model delegates read it on first access, so neither
     * may be touched before the fragment is attached.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Non-null only between onCreateView and onDestroyView; every `binding!!` below assumes the
     * view currently exists.
     */
    var binding: MeetingDetailBinding? = null

    /**
     * Replaced on each conversation emission; the previous instance is removed first so the
     * toolbar does not gain a second copy of the menu.
     */
    private var menuProvider: MeetingMenuProvider? = null

    /**
     * Scoped to the navigationCheckIns graph, so it is the same instance other destinations in
     * that graph receive and it outlives this fragment; here it is used only for restoring.
     */
    private val viewModel: CheckInDetailViewModel by navGraphViewModels(R.id.navigationCheckIns) { viewModelFactory }

    val navArgs: MeetingDetailFragmentArgs by navArgs()
    /**
     * Scoped to this fragment; lazy so that viewModelFactory is injected before the provider uses
     * it.
     */
    val meetingViewModel: MeetingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MeetingViewModel::class.java]
    }
    /**
     * The user's theme color for the buttons. Lazy because requireActivity throws until the
     * fragment is attached.
     */
    private val themeColor: Int by lazy {
        getThemeColors(meetingViewModel.user.theme.target, requireActivity()).first
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before the
        // superclass's attach work. If the component is null, nothing is injected and the first
        // read of either field throws.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    private fun updateGuidelines(isLandscape: Boolean) {
        // Both flags fall back to false when the fragment has no activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        // Reads the two guidelines from binding, so this must run only while the view exists.
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation comes from newConfig because it carries the configuration being switched to.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MeetingDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; later code must treat
        // binding as possibly null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // First layout uses whatever orientation is current when the view is created.
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        meetingViewModel.changeNotesBarState(meetingId = navArgs.meetingId, conversationId = navArgs.conversationId)
        // Launched in viewModelScope rather than the view's scope, so the loads keep running if
        // the view is destroyed; their results arrive through meetingState and conversationState,
        // collected below.
        meetingViewModel.viewModelScope.launch { meetingViewModel.loadMeeting(navArgs.meetingId) }
        meetingViewModel.viewModelScope.launch { meetingViewModel.loadConversation(navArgs.conversationId) }


        // When localization is null every lookup below yields null.
        val localization = meetingViewModel.getLocalization()?.items
        binding!!.followUpsButton.text = localization?.get("Perf.Check-Ins.FollowUpsPanel.headerTitle").toTitleCaseForLocale()
        binding!!.personalNotesButton.text = localization?.get("Perf.Check-Ins.PersonalNotes.personalNotesButtonLabel")
        // The label is two localized pieces joined by a space, then title-cased as a whole.
        binding!!.restoreCheckInButton.text = (localization?.get("Perf.Check-Ins.ParticipantPage.ArchivedListItem.restoreCheckInLabel") + " " +
                localization?.get("Perf.Check-Ins.LandingPage.upcomingConversationsOverview.checkInLabel")).toTitleCaseForLocale()

        (activity as MainActivity).setToolbarTitle(
            localization?.get("Perf.Check-Ins.meetingDetailsLabel")?.toTitleCaseForLocale() ?: ""
        )

        binding!!.restoreCheckInButton.setOnClickListener {
            viewModel.restoreCheckIn(navArgs.conversationId, this)
        }

        // Mirrors connectivity into the activity's flag for as long as this view's lifecycle is
        // active.
        networkConnectivityLiveData.observe(viewLifecycleOwner) { isInternetAvailable ->
            (requireActivity() as MainActivity).isNetworkAvailable = isInternetAvailable
        }

        // Opened from the meeting itself rather than a topic: all the meeting's follow-ups.
        binding!!.followUpsButton.setOnClickListener {
            // Passes both ids, so the follow-ups screen is not limited to one topic.
            findNavController().navigate(
                MeetingDetailFragmentDirections.actionMeetingDetailFragmentToFollowUpsFragment(
                    conversationId = navArgs.conversationId,
                    MeetingId = navArgs.meetingId
                )
            )
        }

        binding!!.personalNotesButton.setOnClickListener(MeetingDetailClickListener(this))

        // The border colour is set after applyButtonColors, so it is the stroke colour that
        // remains on each button.
        applyButtonColors(binding!!.followUpsButton, themeColor, false)
        binding!!.followUpsButton.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.color_notification_item_border, null))
        applyButtonColors(binding!!.personalNotesButton, themeColor, false)
        binding!!.personalNotesButton.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.color_notification_item_border, null))

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
            // at STOPPED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { meetingViewModel.meetingErrorState.collect { errorResponse ->
                if (errorResponse != null) {
                    // The status is compared as the string "403". Only a forbidden error hides the
                    // meeting content; any other error is just cleared with no visible change.
                    if (errorResponse.status == HttpURLConnection.HTTP_FORBIDDEN.toString()) {
                        binding?.details?.statusChip?.isInvisible = true
                        binding?.details?.meetingTime?.isInvisible = true
                        binding?.details?.meetingDate?.isInvisible = true
                        binding?.forbiddenMessage?.text = "${localization?.get("Generic.lockedMeeting.heading")}"
                        binding?.forbiddenMessage?.show()
                        binding?.forbiddenMessage?.requestLayout()
                        binding?.followUpsButton?.let { it.hide() }
                        binding?.restoreCheckInButton?.let { it.hide() }
                        binding?.personalNotesButton?.let { it.hide() }
                        binding?.topicsFragmentContainer!!.hide()
                    }
                    // Cleared after handling so the same error is not acted on again when
                    // collection restarts.
                    meetingViewModel.clearMeetingError()
                }
            } }
        }

        // Registered on the activity's fragment manager with viewLifecycleOwner, so it is removed
        // when this view is destroyed. The sheet stores its action under the same key as the
        // request key.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_select_more_options", viewLifecycleOwner,
            FragmentResultListener { requestKey, result ->
                when (result.getSerializable(requestKey) as? MoreOptionMeetingDetailAction) {
                    MoreOptionMeetingDetailAction.EDIT_MEETING -> {
                        // The options sheet is still the current destination: it goes first, as the
                        // check-in detail's options do.
                        findNavController().popBackStack()
                        meetingViewModel.editMeeting(navArgs.meetingId)
                    }
                    // These four run without popping; their outcome is reported through the view
                    // model's uiState.
                    MoreOptionMeetingDetailAction.MARK_COMPLETE -> meetingViewModel.markMeetingComplete(navArgs.meetingId)
                    MoreOptionMeetingDetailAction.REOPEN -> meetingViewModel.reopenMeeting(navArgs.meetingId)
                    MoreOptionMeetingDetailAction.CANCEL -> meetingViewModel.cancelMeeting(navArgs.meetingId)
                    MoreOptionMeetingDetailAction.DELETE -> meetingViewModel.deleteMeeting(navArgs.meetingId)
                    null -> {}
                }
            })
        activity?.supportFragmentManager?.setFragmentResultListener(
            "keyTopicDetailToMeetingDetail", viewLifecycleOwner,
            FragmentResultListener { requestKey, result ->
                result.getString("KEY_TOPIC_DETAIL_TOAST_MESSAGE")?.let { toastMessage ->
                    when (toastMessage) {

                        getString(R.string.delete_topic_success_message) -> {
                            Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
                        }
                        getString(R.string.delete_topic_Error_message) -> {
                            Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
                        }
                        getString(R.string.add_topic_Error_message) -> {
                            Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
                        }
                        getString(R.string.edit_topic_success_message) -> {
                            Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
                        }
                        getString(R.string.edit_topic_Error_message) -> {
                            Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })

        viewLifecycleOwner.lifecycleScope.launch {
            // getContentIfNotHandled lets each navigation event fire once, even if collection
            // restarts and sees it again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { meetingViewModel.navigateTo.collect { event ->
                event?.getContentIfNotHandled()?.let { destination ->
                    findNavController().navigate(destination)
                }
            } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // An archived check-in offers restoring it to those who may change it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                meetingViewModel.conversationState.collect { conversation ->
                    if (conversation == null) return@collect
                    // A null flag counts as not archived.
                    val isArchived = conversation.isArchived ?: false
                    // Only "View" access marks the user as a coachee; a user with no participant
                    // entry gives null, which is not "View", so they count as able to change it.
                    val isCoachee = conversation.participantData?.get(meetingViewModel.user.id.toString())?.access == "View"
                    binding?.restoreCheckInButton?.isVisible = isArchived && !isCoachee
                    // The toolbar's more-actions item (options sheet); removed with the view.
                    menuProvider?.let { requireActivity().removeMenuProvider(it) }
                    menuProvider = MeetingMenuProvider(isArchived, isCoachee, this@MeetingDetailFragment)
                    // Tied to viewLifecycleOwner at RESUMED, so the menu shows only while resumed
                    // and is removed when the view is destroyed.
                    requireActivity().addMenuProvider(
                        menuProvider!!,
                        viewLifecycleOwner,
                        Lifecycle.State.RESUMED
                    )
                }
            }
        }
        // Mark complete, reopen, cancel and delete report through the view model's uiState.
        viewLifecycleOwner.lifecycleScope.launch { MeetingUiStateLifecycleCollector(this@MeetingDetailFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The receiver here is the fragment, so this repeats on the fragment's own lifecycle
            // rather than the view's; the launching scope still ends with the view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels rendering of an older meeting as soon as a newer one
                // arrives.
                meetingViewModel.meetingState.collectLatest { meeting ->
                    if (meeting != null) {
                        // All three formatters get the user's time zone below, so the date and
                        // both times agree.
                        val dateFormatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        val hourOnlyFormatter = SimpleDateFormat("h:mm", Locale.getDefault())
                        val timeFormatter = SimpleDateFormat("h:mm aa", Locale.getDefault())

                        // An unrecognised ID yields GMT rather than an exception, so the fallback
                        // runs only when the call itself throws.
                        val timeZone = try {
                            TimeZone.getTimeZone(meetingViewModel.user.timeZoneCode)
                        } catch (e: Exception) {
                            TimeZone.getDefault() // Fallback to system default
                        }
                        hourOnlyFormatter.timeZone = timeZone
                        timeFormatter.timeZone = timeZone
                        dateFormatter.timeZone = timeZone

                        // With no start time the date line shows the current date instead.
                        binding!!.details.meetingDate.text = dateFormatter.format(meeting.localMeetingStartDateTime ?: Date())

                        // Example: start 14:00 and end 15:30 in the user's zone give "2:00 - 3:30
                        // PM"; only the end carries AM/PM.
                        if (meeting.localMeetingStartDateTime == null) {
                            binding!!.details.meetingTime.hide()
                        } else {
                            binding!!.details.meetingTime.show()
                            binding!!.details.meetingTime.text =
                                "${meeting.localMeetingStartDateTime?.let { hourOnlyFormatter.format(it) }} - " +
                                        "${meeting.localMeetingEndDateTime?.let { timeFormatter.format(it) }}"
                        }

                        val status = meeting.status
                        // A status other than the three known ones looks up the empty key; a
                        // missing key or missing localization leaves the chip text empty.
                        binding!!.details.statusChip.text = meetingViewModel.getLocalization()?.items?.get(
                            when (status) {
                                MeetingStatus.Open -> "Perf.Check-Ins.MeetingStatus.openLabel"
                                MeetingStatus.Canceled -> "Perf.Check-Ins.MeetingStatus.cancelledLabel"
                                MeetingStatus.Completed -> "Perf.Check-Ins.MeetingStatus.completedLabel"
                                else -> ""
                            }
                        ) ?: ""

                        // A null status leaves the chip's colours as they were.
                        when (status) {
                            MeetingStatus.Open -> {
                                binding!!.details.statusChip.backgroundTintList = ColorStateList.valueOf(
                                    binding!!.details.statusChip.resources.getColor(
                                        R.color.checkin_meeting_status_open_background_color,
                                        null
                                    )
                                )
                                binding!!.details.statusChip.setTextColor(
                                    binding!!.details.statusChip.resources.getColor(
                                        R.color.checkin_meeting_status_open_text_color,
                                        null
                                    )
                                )
                            }

                            MeetingStatus.Canceled -> {
                                binding!!.details.statusChip.backgroundTintList = ColorStateList.valueOf(
                                    binding!!.details.statusChip.resources.getColor(
                                        R.color.checkin_meeting_status_cancelled_background_color,
                                        null
                                    )
                                )
                                binding!!.details.statusChip.setTextColor(
                                    binding!!.details.statusChip.resources.getColor(
                                        R.color.checkin_meeting_status_cancelled_text_color,
                                        null
                                    )
                                )
                            }

                            MeetingStatus.Completed -> {
                                binding!!.details.statusChip.backgroundTintList = ColorStateList.valueOf(
                                    binding!!.details.statusChip.resources.getColor(
                                        R.color.checkin_meeting_status_completed_background_color,
                                        null
                                    )
                                )
                                binding!!.details.statusChip.setTextColor(
                                    binding!!.details.statusChip.resources.getColor(
                                        R.color.checkin_meeting_status_completed_text_color,
                                        null
                                    )
                                )
                            }

                            null -> {}
                        }
                        // Keep the first child (header) and drop previously added topic rows
                        if (binding!!.details.topicsContainer.childCount > 1) {
                            binding!!.details.topicsContainer
                                .removeViews(1, binding!!.details.topicsContainer.childCount - 1)
                        }
                        // Only topics whose isArchived is exactly false are shown, so a null flag
                        // excludes a topic; the rest are ordered by ascending order.
                        meeting.conversation.target.topics
                            .filter { it.isArchived == false }
                            .sortedBy { it.order }
                            .forEach { topic ->
                                val row =
                                    layoutInflater.inflate(R.layout.layout_topic_row, null, false)
                                LayoutTopicRowBinding.bind(row).run {
                                    topicName.text = topic.title
                                    root.setOnClickListener {
                                        findNavController().navigate(
                                            MeetingDetailFragmentDirections.actionMeetingDetailFragmentToTopicDetailFragment(
                                                conversationId = navArgs.conversationId,
                                                topicId = topic.id ?: "",
                                                meetingId = navArgs.meetingId
                                            )
                                        )
                                    }
                                    binding!!.details.topicsContainer.addView(root)
                                }
                            }
                    }
                }
            }
        }
    }
}
