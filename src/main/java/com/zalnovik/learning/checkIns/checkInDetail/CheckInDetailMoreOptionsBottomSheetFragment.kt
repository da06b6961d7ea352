/*
 * Shows a bottom sheet that lists the actions for one check-in, built from its navigation
 * arguments. onAttach injects the connectivity source before any view exists. onViewCreated then
 * sets the title from a localized label and builds the option list from the archived and delete
 * flags. It hands that list to a BindingListAdapter, with CheckInOptionBinder filling rows and the
 * selection handler taking taps, and expands the sheet. updateGuidelines reapplies the side
 * guidelines on creation and on each orientation change, and it reads binding, so it relies on an
 * inflated view.
 */
package com.zalnovik.learning.checkIns.checkInDetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsAction
import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsOption
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.AbstractEmptyStateBinding
import unnamed.BindingListAdapter
import unnamed.CheckInDetailMoreOptionsBottomSheetFragmentArgs
import unnamed.GuidelineUtil
import unnamed.ItemViewHolder
import unnamed.CheckInDetailMoreOptionsSelectionHandler
import unnamed.NetworkConnectivityLiveData
import unnamed.VerticalSpacingDecoration
import unnamed.TextFormatUtils.toTitleCaseForLocale
import androidx.databinding.DataBindingUtil

class CheckInDetailMoreOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; every binding!! access relies on the view
     * being inflated at that moment.
     */
    private var binding: AbstractEmptyStateBinding? = null
    val args by navArgs<CheckInDetailMoreOptionsBottomSheetFragmentArgs>()
    /**
     * Rebuilt from an empty list on each onViewCreated, so a recreated view never keeps entries
     * from before.
     */
    private var options: ArrayList<MoreActiveCheckInsOption>? = null
    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData
    var optionsAdapter: BindingListAdapter<MoreActiveCheckInsOption, ItemViewHolder, String>? = null

        override fun onAttach(context: Context) {
            // Injection runs before super.onAttach so the field is set before any later lifecycle
            // step; if component is null nothing is injected, and reading the lateinit field in
            // onViewCreated would throw.
            LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog is built, so the custom sheet style takes effect.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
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
        val localization = args.localization?.items

        // A missing localization or key leaves this null, and Kotlin string templates render null
        // as the text "null" in the title.
        val checkinLabel = localization?.get("Perf.Check-Ins.LandingPage.upcomingConversationsOverview.checkInLabel")
        val labelActions = "$checkinLabel ${getString(R.string.actions)}"
        binding!!.setLabel(labelActions.toTitleCaseForLocale())
        binding!!.imageView.setOnClickListener {
            dismiss()
        }
        binding!!.recyclerView.addItemDecoration(
                VerticalSpacingDecoration(
                        resources.getDimension(
                                R.dimen.list_padding
                        ).toInt()
                )
        )
        // The fragment is passed to the binder so rows can observe on its viewLifecycleOwner, and
        // it is passed to the handler so the sheet can be reached from there.
        optionsAdapter = BindingListAdapter(
                R.layout.item_options_list_learning_with_icon,
                CheckInOptionBinder(this),
                CheckInDetailMoreOptionsSelectionHandler(this),
                null,
                networkConnectivityLiveData
        )

        // Work out the list
        val arguments = args
        val isDeleteAllowed = arguments.isDeleteAllowed

        // The order of the adds is the display order: archive, delete, share, settings. For
        // example, an active check-in that allows delete shows all four, and an archived one shows
        // only share. Labels missing from localization become empty strings.
        options = arrayListOf<MoreActiveCheckInsOption>()
        if (!args.isArchived) {
            options?.add(MoreActiveCheckInsOption(MoreActiveCheckInsAction.ARCHIVE,
                    args.localization?.items?.get("Perf.Check-Ins.ParticipantPage.ActiveListItem.archiveCheckInLabel")?:"",

                    R.drawable.ic_archive_checkin_icon))
            // Delete is nested under the archived check, so it is never offered for an archived
            // check-in, even when the argument allows it.
            if (isDeleteAllowed) {
                options?.add(MoreActiveCheckInsOption(MoreActiveCheckInsAction.DELETE,
                        args.localization?.items?.get("Perf.Check-Ins.ParticipantPage.ActiveListItem.deleteCheckInLabel")?:"",
                        R.drawable.ic_delete_goal_comment))

            }
        }
        options?.add(MoreActiveCheckInsOption(MoreActiveCheckInsAction.SHARE,
                args.localization?.items?.get("Perf.Check-Ins.ParticipantPage.ActiveListItem.shareCheckInLabel")?:"",
                R.drawable.ic_share_playlist_details))

        if (!args.isArchived) {
            options?.add(MoreActiveCheckInsOption(MoreActiveCheckInsAction.SETTINGS,
                    args.localization?.items?.get("Perf.Check-Ins.ConversationSettings.settingsPageListNavListHeader")?:"",
                    R.drawable.checkins_settings))
        }
        if (options.isNullOrEmpty()) {
            dismiss()
        }
        // The list is submitted before the adapter is attached, so the first layout already has
        // the rows.
        optionsAdapter?.submitList(options)
        binding!!.recyclerView.adapter = optionsAdapter

        // Expand our bottom sheet fully
        (dialog as? BottomSheetDialog)?.behavior?.setState( BottomSheetBehavior.STATE_EXPANDED )
    }

    /**
     * Closes the sheet once an option that ends here (archive, delete) was chosen.
     */
    fun dismissSheet() = dismiss()

    /**
     * The tablet flags come from the activity's resources and fall back to false when the fragment
     * is detached. Together with orientation they decide where GuidelineUtil places the left and
     * right guidelines.
     */
    private fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet)?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet)?: false
        GuidelineUtil.applyGuidelinePercents(binding!!.guidelineLeft,
                binding!!.guidelineRight, isLandscape, isTablet, is600Tablet
                )
    }

}
