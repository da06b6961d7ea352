/*
 * Shows a bottom sheet of actions for an archived check-in: restore and share, each with a
 * localized label and an icon. onAttach takes the connectivity LiveData from the app component,
 * and onCreateView inflates the data-bound layout. onViewCreated then sets the title and close
 * button, builds the list adapter, submits the two options and expands the sheet. Side guidelines
 * are sized from orientation and tablet flags when the view is created and again on each
 * configuration change.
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
import com.zalnovik.learning.models.checkIns.MoreArchivedCheckInsAction
import com.zalnovik.learning.models.checkIns.MoreArchivedCheckInsOption
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.AbstractEmptyStateBinding
import unnamed.ArchivedCheckInsMoreOptionsBottomSheetFragmentArgs
import unnamed.ArchivedOptionHandler
import unnamed.BindingListAdapter
import unnamed.CloseClickListener
import unnamed.GuidelineUtil
import unnamed.ItemViewHolder
import androidx.navigation.NavArgsLazy
import unnamed.NetworkConnectivityLiveData
import unnamed.VerticalSpacingDecoration
import unnamed.TextFormatUtils
import androidx.databinding.DataBindingUtil

class ArchivedCheckInsMoreOptionsBottomSheetFragment: BottomSheetDialogFragment() {

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Set in onCreateView and cleared in onDestroy; the non-null assertions below depend on being
     * called in between.
     */
    private var binding: AbstractEmptyStateBinding? = null

    // Navigation arguments are read lazily from the fragment's bundle
    val argsLazy = NavArgsLazy(ArchivedCheckInsMoreOptionsBottomSheetFragmentArgs::class) {
        // Reading argsLazy.value without an arguments bundle throws here; the first read is the
        // title label in onViewCreated.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Rebuilt from scratch on every onViewCreated, so options never pile up across view
     * recreation.
     */
    private lateinit var options: ArrayList<MoreArchivedCheckInsOption>
    private var adapter: BindingListAdapter<MoreArchivedCheckInsOption, ItemViewHolder, String>? = null

    override fun onAttach(context: Context) {
        // Assigned before super.onAttach so the adapter can use it in onViewCreated; if the
        // component is null the lateinit field stays unset and reading it throws
        // UninitializedPropertyAccessException.
        LearningApp.component?.let { networkConnectivityLiveData = it.networkConnectivityLiveData.get() }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes guideline positions when orientation changes without the fragment being
        // recreated.
        setupGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_options, container, false, null)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // The title joins the localized check-in label with the actions string, then title-cases
        // the result for the locale.
        binding!!.setLabel(
            with(TextFormatUtils) {
                "${argsLazy.value.localization?.items?.get("Perf.Check-Ins.LandingPage.upcomingConversationsOverview.checkInLabel")
                } ${getString(R.string.actions)}".toTitleCaseForLocale()
            }
        )
        binding!!.imageView.setOnClickListener(CloseClickListener(this))
        binding!!.recyclerView.addItemDecoration(VerticalSpacingDecoration(resources.getDimension(R.dimen.list_padding).toInt()))
        // Rows use the icon layout; this fragment is passed to both the binder and the click
        // handler.
        adapter = BindingListAdapter(
            R.layout.item_options_list_learning_with_icon,
            ArchivedCheckInsOptionBinder(this@ArchivedCheckInsMoreOptionsBottomSheetFragment),
            ArchivedOptionHandler(this@ArchivedCheckInsMoreOptionsBottomSheetFragment),
            null,
            networkConnectivityLiveData
        )

        options = arrayListOf()
        // Each option holds an action value, a label (an empty string when localization or the key
        // is absent) and an icon.
        options.add(
            MoreArchivedCheckInsOption(
                MoreArchivedCheckInsAction.RESTORE.value,
                argsLazy.value.localization?.items?.get("Perf.Check-Ins.ParticipantPage.ArchivedListItem.restoreCheckInLabel") ?: "",
                R.drawable.ic_restore
            )
        )
        options.add(
            MoreArchivedCheckInsOption(
                MoreArchivedCheckInsAction.SHARE.value,
                argsLazy.value.localization?.items?.get("Perf.Check-Ins.ParticipantPage.ActiveListItem.shareCheckInLabel") ?: "",
                R.drawable.ic_share_playlist_details
            )
        )

        if(options.isEmpty()) {
            dismiss()
        }

        adapter?.submitList(options)
        // The list is submitted before the adapter is attached, then the sheet is fully expanded
        // so every option shows without dragging.
        binding!!.recyclerView.adapter = adapter
        (dialog as? BottomSheetDialog)?.behavior?.state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupGuidelines(isLandscape: Boolean) {
        // Comparing with true turns a missing activity or resources into false.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) == true
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) == true
        // Places the left and right guidelines from the landscape and two tablet flags; binding
        // must already exist.
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape, isTablet, is600Tablet
        )
    }

}
