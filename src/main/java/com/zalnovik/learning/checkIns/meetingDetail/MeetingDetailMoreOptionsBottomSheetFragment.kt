/*
 * Shows a bottom sheet of actions for one meeting, built from the navigation arguments (meeting,
 * localization, mark-complete flag). onAttach first pulls the user and the connectivity live data
 * from the app component, onCreateView inflates and stores the binding, and onViewCreated fills
 * the header, picks the options from the meeting status and hands them to a BindingListAdapter.
 * That adapter renders each row through MoreOptionBinder and reports taps to
 * MoreOptionSelectedListener. Guideline positions are applied when the view is created and again
 * on rotation; both paths read the stored binding, so they need it to be set.
 */
package com.zalnovik.learning.checkIns.meetingDetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.MeetingStatus
import com.zalnovik.learning.models.checkIns.MoreOptionMeetingDetailAction
import com.zalnovik.learning.models.checkIns.MoreOptionMeetingDetailItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.AbstractEmptyStateBinding
import unnamed.BindingListAdapter
import androidx.navigation.NavArgsLazy
import unnamed.GuidelineUtil
import unnamed.MeetingDetailArgs
import unnamed.MoreOptionItemBinding
import unnamed.MoreOptionSelectedListener
import unnamed.NetworkConnectivityLiveData
import unnamed.VerticalSpacingDecoration
import androidx.databinding.DataBindingUtil

class MeetingDetailMoreOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var user: User

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Holds the navigation arguments, not a ViewModel; they are parsed lazily on first access, and
     * that access throws IllegalStateException if the fragment has no arguments bundle.
     */
    private val viewModel: MeetingDetailArgs by NavArgsLazy(MeetingDetailArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private var binding: AbstractEmptyStateBinding? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onAttach(context: Context) {
        // Both lateinit fields are set before super.onAttach; if the component is null neither is
        // assigned, and a later read of user or networkConnectivityLiveData throws.
        LearningApp.component?.apply {
            this@MeetingDetailMoreOptionsBottomSheetFragment.networkConnectivityLiveData = this.networkConnectivityLiveData.get()
            this@MeetingDetailMoreOptionsBottomSheetFragment.user = this.userProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the root itself; the binding is kept
        // in the field for onViewCreated and updateGuidelines.
        val binding = DataBindingUtil.inflate<AbstractEmptyStateBinding>(
            inflater,
            R.layout.fragment_options,
            container,
            false,
            null
        ).also {
            this.binding = it
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Header is the localized label, a space, then the actions string; if the localization
        // lookup fails it falls back to "", so the text starts with a space.
        binding!!.setLabel("${viewModel.localization?.items?.get("Perf.Check-Ins.AuditHistory.meetingDateLabel") ?: ""} ${getString(R.string.actions)}")

        binding!!.imageView.apply {
            setOnClickListener { dismiss() }
        }
        binding!!.recyclerView.apply {
            // The spacing comes from the list_padding dimension, truncated to whole pixels by
            // toInt.
            addItemDecoration(VerticalSpacingDecoration((this@MeetingDetailMoreOptionsBottomSheetFragment.resources.getDimension(R.dimen.list_padding)).toInt()))
        }
        // Assigns the field declared below; the same fragment is given to the binder (for
        // resources and the view lifecycle) and to the selection listener.
        adapter = BindingListAdapter(
            R.layout.item_options_list_meeting_detail_with_icon,
            MoreOptionBinder(this@MeetingDetailMoreOptionsBottomSheetFragment),
            MoreOptionSelectedListener(this@MeetingDetailMoreOptionsBottomSheetFragment),
            null,
            networkConnectivityLiveData
        )

        val options = mutableListOf<MoreOptionMeetingDetailItem>()
        // Canceled or Completed meetings get only REOPEN; any other status gets edit, mark
        // complete and cancel, plus delete when the creator check passes.
        when (viewModel.meeting.status) {
            MeetingStatus.Canceled, MeetingStatus.Completed -> {
                options.add(
                    MoreOptionMeetingDetailItem(
                        MoreOptionMeetingDetailAction.REOPEN,
                        viewModel.localization?.items?.get("Perf.Check-Ins.MeetingStatusActions.ReopenMeetingLabel") ?: "",
                        summary = null,
                        imageResourceId = R.drawable.ic_re_open
                    )
                )
            }
            else -> {
                options.add(
                    MoreOptionMeetingDetailItem(
                        MoreOptionMeetingDetailAction.EDIT_MEETING,
                        viewModel.localization?.items?.get("Perf.Check-Ins.EditMeetingFlyout.title") ?: "",
                        summary = null,
                        imageResourceId = R.drawable.ic_calendar
                    ),
                )
                // summary is non-null only when completion is not allowed; MoreOptionBinder treats
                // that non-null summary as the signal to draw the row disabled.
                options.add(
                    MoreOptionMeetingDetailItem(
                        MoreOptionMeetingDetailAction.MARK_COMPLETE,
                        viewModel.localization?.items?.get("Perf.Check-Ins.MeetingStatusActions.CompleteMeetingLabel") ?: "",
                        summary = if (viewModel.isMarkCompleteAllowed) null else {
                            viewModel.localization?.items?.get("Perf.Check-Ins.MeetingStatusActions.CompleteMeetingDisabledTooltip") ?: ""
                        },
                        imageResourceId = R.drawable.ic_new_action_mark_complete,
                    ),
                )
                options.add(
                    MoreOptionMeetingDetailItem(
                        MoreOptionMeetingDetailAction.CANCEL,
                        viewModel.localization?.items?.get("Perf.Check-Ins.MeetingStatusActions.CancelMeetingLabel") ?: "",
                        summary = null,
                        imageResourceId = R.drawable.ic_cancel_circle,
                    )
                )
                // Only the creator of the meeting or of its conversation may delete it
                if (viewModel.meeting.createdBy?.let { user.id == it.toLong() } == true ||
                    viewModel.meeting.conversation.target.createdBy?.let { user.id == it.toLong() } == true) {
                    // The result of each let is compared with == true, so a null createdBy counts
                    // as false rather than a crash; ids are compared as Long after toLong.
                    options.add(
                        MoreOptionMeetingDetailItem(
                            MoreOptionMeetingDetailAction.DELETE,
                                viewModel.localization?.items?.get("Perf.Check-Ins.CurrentConversation.deleteMeetingLabel")?:"",
                            summary = null,
                            imageResourceId = R.drawable.ic_delete_goal_comment
                        )
                    )
                }
            }
        }

        adapter?.submitList(options)

        // The list is submitted before the adapter is attached, and the sheet is then forced fully
        // expanded instead of opening at peek height.
        binding!!.recyclerView.adapter = adapter
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Stays null until onViewCreated builds it, so the safe call on submitList covers that.
     */
    private var adapter: BindingListAdapter<MoreOptionMeetingDetailItem, MoreOptionItemBinding, String>? =
        null

    /**
     * Landscape and tablet flags decide the left and right guideline percents; tablet flags fall
     * back to false when the fragment has no activity, and binding must already be set.
     */
    fun updateGuidelines(isLandscape: Boolean){
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape,
            isTablet = activity?.resources?.getBoolean(com.zalnovik.learning.R.bool.isTablet) ?: false,
            is600Tablet = activity?.resources?.getBoolean(com.zalnovik.learning.R.bool.is600Tablet) ?: false
        )
    }
}
