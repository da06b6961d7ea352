/*
 * Presents a bottom sheet of actions for one active check-in: archive, delete when the navigation
 * arguments allow it, and share. Connectivity live data is injected in onAttach and handed to the
 * list adapter, which renders each option with ActiveCheckInsOptionBinder and routes taps to
 * MoreOptionsSelectionHandler. onViewCreated sets the title, spacing, option list and adapter,
 * then forces the sheet fully open. A close icon and selectionChanged both dismiss the sheet.
 */
package com.zalnovik.learning.checkIns.participantDetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsAction
import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsOption
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.AbstractEmptyStateBinding
import unnamed.ActiveCheckInsMoreOptionsBottomSheetFragmentArgs
import unnamed.BindingListAdapter
import unnamed.GuidelineUtil
import unnamed.ItemViewHolder
import unnamed.MoreOptionsSelectionHandler
import androidx.navigation.NavArgsLazy
import unnamed.NetworkConnectivityLiveData
import unnamed.VerticalSpacingDecoration
import unnamed.TextFormatUtils.toTitleCaseForLocale
import androidx.databinding.DataBindingUtil

class ActiveCheckInsMoreOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Inflated in onCreateView and cleared in onDestroy; the guideline and view setup here rely on
     * it being non-null.
     */
    var binding: AbstractEmptyStateBinding? = null
    var options: ArrayList<MoreActiveCheckInsOption>? = null
    var adapter: BindingListAdapter<MoreActiveCheckInsOption, ItemViewHolder, String>? = null
    /**
     * Despite its name, this holds the parsed navigation arguments, and it throws
     * IllegalStateException when the fragment has no arguments.
     */
    val viewModel: ActiveCheckInsMoreOptionsBottomSheetFragmentArgs by NavArgsLazy(ActiveCheckInsMoreOptionsBottomSheetFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * A null activity makes both tablet flags false, so the phone guideline percents apply.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(binding!!.guidelineLeft, binding!!.guidelineRight, isLandscape, isTablet, is600Tablet)
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { instance ->
            networkConnectivityLiveData = instance.networkConnectivityLiveData.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be applied here, in onCreate, because the dialog is built after this
        // and uses whatever style is set at that point.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_options, container, false, null)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // The label joins the localized check-in label and the actions string with a space, then
        // title-cases the whole text.
        binding!!.setLabel("${(viewModel.localization?.items?.get("Perf.Check-Ins.LandingPage.upcomingConversationsOverview.checkInLabel"))} ${getString(R.string.actions)}".toTitleCaseForLocale())

        binding!!.imageView.setOnClickListener { dismiss() }

        // The spacing dimension is truncated to whole pixels.
        binding!!.recyclerView.addItemDecoration(VerticalSpacingDecoration(resources.getDimension(R.dimen.list_padding).toInt()))
        adapter = BindingListAdapter<MoreActiveCheckInsOption, ItemViewHolder, String>(R.layout.item_options_list_learning_with_icon,
                ActiveCheckInsOptionBinder(this),
                MoreOptionsSelectionHandler(this),
                null,
                networkConnectivityLiveData)

        // Rows appear in insertion order: archive, then delete only when isDeleteAllowed, then
        // share. For example, when delete is disallowed the sheet has just two rows, archive and
        // share. A missing label key leaves that row's text empty.
        val list = ArrayList<MoreActiveCheckInsOption>()
        list.add(MoreActiveCheckInsOption(MoreActiveCheckInsAction.ARCHIVE, viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.ActiveListItem.archiveCheckInLabel") ?: "",
                R.drawable.ic_archive_checkin_icon))
        if (viewModel.isDeleteAllowed) {
            list.add(MoreActiveCheckInsOption(MoreActiveCheckInsAction.DELETE, viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.ActiveListItem.deleteCheckInLabel") ?: "",
                    R.drawable.ic_delete_goal_comment))
        }
        list.add(MoreActiveCheckInsOption(MoreActiveCheckInsAction.SHARE, viewModel.localization?.items?.get("Perf.Check-Ins.ParticipantPage.ActiveListItem.shareCheckInLabel") ?: "",
                R.drawable.ic_share_playlist_details))
        options = list

        if (list.isEmpty()) {
            dismiss()
        }
        adapter?.submitList(options)
        binding!!.recyclerView.adapter = adapter
        // The dialog is null or of another type when it is not a BottomSheetDialog, and in that
        // case the sheet's state is left untouched.
        val dialog = this.dialog as? BottomSheetDialog
        val bottomSheet = dialog?.behavior
        if (bottomSheet != null) {
            // Opens the sheet at full height rather than its collapsed peek height, so every
            // option is visible at once.
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Dismisses the sheet only when isEnabled is true; false leaves it open.
     */
    private fun selectionChanged(isEnabled: Boolean) {
        if (isEnabled) {
            dismiss()
        }
    }
}
