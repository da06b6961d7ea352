/*
 * Drives the screen that creates or edits a check-in meeting: its start and end date and time,
 * time zone, location and email-invite switch. Layout fields are bound to EditMeetingViewModel,
 * while each picker is opened through navigation and answers through a fragment result listener
 * whose request key routes the value back into the view model. Coroutines tied to the view
 * lifecycle collect the view model's success, error and event flows to navigate away or report
 * errors. A null meetingId means create mode, which changes the toolbar title and action label and
 * hides the cancel and restore elements.
 */
package com.zalnovik.learning.checkIns.meetingDetail

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.EditMeetingViewModel
import unnamed.ThemeColorsTabletOrFactoryProvider
import unnamed.GuidelineUtil
import unnamed.AddEditMeetingDetailFragmentArgs
import unnamed.FragmentAddEditMeetingDetailBinding
import androidx.navigation.NavArgsLazy
import unnamed.NetworkConnectivityLiveData
import com.zalnovik.learning.models.getThemeColors
import unnamed.hide
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import unnamed.withRequiredMarker
import androidx.lifecycle.ViewModelProvider
import unnamed.applyButtonColors

class AddEditMeetingDetailFragment : Fragment() {

    /**
     * Assigned by hand in onAttach from LearningApp.component; if that component is null this
     * stays uninitialized and the first read of viewModel throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class assumes
     * it runs inside that window.
     */
    var binding: FragmentAddEditMeetingDetailBinding? = null

    /**
     * Lazy so the factory is read only after onAttach has assigned it; the instance is scoped to
     * this fragment.
     */
    val viewModel: EditMeetingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EditMeetingViewModel::class.java)
    }

    // Arguments of this screen, read from the fragment's bundle on first use.
    val navArgs: AddEditMeetingDetailFragmentArgs by NavArgsLazy(AddEditMeetingDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * The first color is the accent for buttons, the switch and the pickers; the second is passed
     * to the date and time pickers as well.
     */
    @Suppress("UNCHECKED_CAST")
    val themeColors: Triple<Int, Int, Int> by lazy { ThemeColorsTabletOrFactoryProvider(this, 0)() as Triple<Int, Int, Int> }

    /**
     * Dependencies are assigned before super.onAttach so they are in place before any later
     * lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
            networkConnectivityLiveData = component.networkConnectivityLiveData.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies guideline percents for the new orientation; binding!! makes this throw if it
        // runs while no view exists.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentAddEditMeetingDetailBinding.inflate(inflater, group, false)
        // Lets LiveData expressions in the layout update, and stop, with the view rather than the
        // fragment.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so a destroyed view is not held while the fragment stays on the
        // back stack.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Applies the layout for the current orientation, since onConfigurationChanged only covers
        // later changes.
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // meetingId is null when creating, so the view model receives both the edit target and the
        // owning conversation.
        viewModel.init(navArgs.meetingId, navArgs.conversationId)

        binding!!.viewModel = viewModel

        // Read once with .value, so if localization has not loaded yet the labels keep their
        // layout defaults and no toolbar title is set.
        val localization: CheckInsLocalization? = viewModel.localization.value

        // A missing key leaves that label with null text; the toolbar titles use orEmpty so a
        // missing key gives a blank title.
        localization?.items?.let { items ->
            binding!!.subtitleStartDate.text = getString(R.string.meeting_date_and_time)
            binding!!.labelStartDate.text = getString(R.string.res_start_date).withRequiredMarker()
            binding!!.labelStartTime.text = items["Perf.Check-Ins.EditMeetingFlyout.meetingStartTimeLabel"]?.withRequiredMarker()
            binding!!.labelEndDate.text = items["Perf.Check-Ins.AuditHistory.endRangeTypes.endDate"]?.withRequiredMarker()
            binding!!.labelEndTime.text = items["Perf.Check-Ins.EditMeetingFlyout.meetingEndTimeLabel"]?.withRequiredMarker()
            binding!!.labelTimeZone.text = items["Perf.Check-Ins.MeetingSchedule.meetingTimeZoneDropdownText"]
            binding!!.txtMeetingLocation.text = items["Perf.Check-Ins.MeetingSchedule.locationText"]
            binding!!.meetingLocationInputLayout.hint = items["Perf.Check-Ins.MeetingSchedule.locationHintText"]
            binding!!.switchSendEmail.text = items["Perf.Check-Ins.MeetingSchedule.emailInviteLabelText"]

            if (navArgs.meetingId == null) {
                (activity as MainActivity).setToolbarTitle(items["Perf.Check-Ins.NewMeetingModal.createNewMeeting"].orEmpty())
                binding!!.labelCreate.text = getString(R.string.create)
            } else {
                (activity as MainActivity).setToolbarTitle(items["Perf.Check-Ins.EditMeetingFlyout.title"].orEmpty())
            }
        }

        // Sends the shown zone text, the current selection, the zone label as title and the accent
        // color; the choice returns under "SINGLE_SELECTED_ITEM".
        binding!!.timeZoneValue.setOnClickListener {
            findNavcontrollerSafely()?.navigate(AddEditMeetingDetailFragmentDirections.actionEditMeetingDetailToTimezoneList(
                (it as TextView).text.toString(), viewModel.timezoneSelection(), binding!!.labelTimeZone.text.toString(), themeColors.first
            ))
        }

        binding!!.labelCreate.let {
            applyButtonColors(it, themeColors.first, true)

            it.setOnClickListener {
                // The same button saves in both modes; the view model receives the conversation
                // and decides between create and update.
                viewModel.createUpdateMeeting(navArgs.conversationId)
            }
        }

        binding!!.buttonCancel.let {
            applyButtonColors(it, themeColors.first, false)

            it.setOnClickListener {
                findNavcontrollerSafely()?.popBackStack()
            }
        }

        // DatePickerOption tags which field is being edited; the picker echoes that tag back so
        // the "genericDateRequest" listener can tell start from end.
        binding!!.startDateValue.setOnClickListener {
            findNavcontrollerSafely()?.navigate(
                AddEditMeetingDetailFragmentDirections.actionEditMeetingToGenericDate(
                    DatePickerOption.StartDate,
                    DatePickerKeys.MeetingId,
                    viewModel.startDate.value,
                    themeColors.first,
                    themeColors.second,
                    viewModel.userTimeZone()
                )
            )
        }

        binding!!.startTimeValue.setOnClickListener {
            findNavcontrollerSafely()?.navigate(
                AddEditMeetingDetailFragmentDirections.actionEditMeetingToGenericTime(
                    DatePickerOption.StartDate,
                    DatePickerKeys.MeetingId,
                    viewModel.startTime.value,
                    themeColors.first,
                    themeColors.second
                )
            )
        }

        binding!!.endDateValue.setOnClickListener {
            findNavcontrollerSafely()?.navigate(
                AddEditMeetingDetailFragmentDirections.actionEditMeetingToGenericDate(
                    DatePickerOption.EndDate,
                    DatePickerKeys.MeetingId,
                    viewModel.endDate.value,
                    themeColors.first,
                    themeColors.second,
                    viewModel.userTimeZone()
                )
            )
        }

        binding!!.endTimeValue.setOnClickListener {
            findNavcontrollerSafely()?.navigate(
                AddEditMeetingDetailFragmentDirections.actionEditMeetingToGenericTime(
                    DatePickerOption.EndDate,
                    DatePickerKeys.MeetingId,
                    viewModel.endTime.value,
                    themeColors.first,
                    themeColors.second
                )
            )
        }

        // Registered on every onViewCreated; a later registration for the same key replaces the
        // earlier listener rather than adding another.
        setFragmentResultListener("SINGLE_SELECTED_ITEM") { _, bundle: Bundle ->
            viewModel.setTimeZone(
                bundle.getParcelable(DatePickerKeys.SingleSelectedItemExtra)
            )
        }

        setFragmentResultListener("genericDateRequest") { _, bundle: Bundle ->
            // The shared calendar answers with the day as text and the option as its additionalInfo.
            val option = DatePickerOption.fromInfo(bundle.getInt(DatePickerKeys.GenericDateSelectedRequestType))
            // If the result bundle has no date string the listener returns without touching the
            // view model.
            viewModel.setSelectedDateOfOption(option, bundle.getString(DatePickerKeys.GenericDateSelectedExtra) ?: return@setFragmentResultListener)
        }

        setFragmentResultListener("genericTimeRequest") { _, bundle: Bundle ->
            viewModel.setSelectedTime(
                DatePickerOption.fromInfo(bundle.getInt(DatePickerKeys.GenericTimeSelectedRequestType)),
                bundle.getString(DatePickerKeys.GenericTimeSelectedExtra) ?: return@setFragmentResultListener
            )
        }

        // States are matched in order: a checked switch takes the accent color and any unchecked
        // switch takes gray.
        binding!!.switchSendEmail.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                themeColors.first,
                Color.GRAY
            )
        )

        // Runs in the view's lifecycle scope, so the load is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadDefaultTimeZone()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.success.collect {
                // The conversation id is whatever follows the last "#c": for "…/chat#c42" the
                // split gives ["…/chat", "42"] and last() yields "42"; a URL without "#c" passes
                // through whole.
                val splitUrl = viewModel.lastConversationUrl.split("#c")
                val conversationId = splitUrl.last()
                (activity as MainActivity).navigateToConversation(conversationId)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.collect { error ->
                handleError(this@AddEditMeetingDetailFragment, error)
            }
        }

        // Success pops back with the conversation id; binding?.root is used because the view may
        // be gone when the event arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventHandler.collect { event ->
                when (event) {
                    is CheckInEvents.Error -> {
                        handleError(this@AddEditMeetingDetailFragment, event.error)
                    }
                    is CheckInEvents.Success -> {
                        popNavigationSafely(binding?.root, navArgs.conversationId)
                    }
                }
            }
        }

        // In create mode there is nothing to cancel or restore, so these elements are hidden.
        if (navArgs.meetingId == null) {
            binding!!.buttonCancel.hide()
            binding!!.imageView5.hide()
            binding!!.restoreCheckinMessage.hide()
        }

        // Tied to the view lifecycle; binding?. guards the short gap after the binding is cleared.
        networkConnectivityLiveData.observe(viewLifecycleOwner) { isConnected ->
            binding?.root?.onNetworkChanged(isConnected)
        }
    }

    fun updateGuidelines(isLandscape: Boolean) {
        // With no attached activity both flags fall back to false, meaning the phone layout.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(binding!!.guidelineLeft, binding!!.guidelineRight, isLandscape, isTablet, is600Tablet)
    }
}
