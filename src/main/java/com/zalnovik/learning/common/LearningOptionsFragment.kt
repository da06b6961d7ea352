/*
 * A bottom sheet listing one set of options, chosen by args.filterType. Each set is bound through
 * a BindingListAdapter that also receives network connectivity. The selection lives in a
 * LearningFilterViewModel scoped to the caller's back-stack entry, so it outlives the sheet and
 * the caller reads the same instance. Taps write into that model's filterLiveData or
 * reasonLiveData through listener objects. Colours come lazily from a theme supplier and feed two
 * colour state lists, one for checked cards and one for selected icons. Injection in onAttach must
 * come before any read of the lazy view model, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package com.zalnovik.learning.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import com.zalnovik.learning.models.FilterTrainingStatus
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.common.SortingOption
import com.zalnovik.learning.models.common.StatusOption
import unnamed.AbstractEmptyStateBinding
import unnamed.BindingListAdapter
import unnamed.GuidelineUtil
import unnamed.LearningFilterViewModel
import unnamed.LearningOptionsFragmentArgs
import unnamed.NetworkConnectivityLiveData
import unnamed.OptionSelectionListener
import unnamed.OptionsReasonListener
import unnamed.SortOptionSelectedListener
import unnamed.LearningOptionsThemeColorsSupplier
import unnamed.VerticalSpacingDecoration

/**
 * The learning options sheet (showLearningFilters, showReasonSelection): one list of options picked by the argument
 * filterType (0 the transcript's status, 1 its sorting, 3 the reason of a withdraw / exemption, 4 an event's sessions'
 * sorting). The chosen option is
 * put in the caller graph's LearningFilterViewModel (CALLER_GRAPH_ID) and told to the caller through a fragment result
 * under requestType, with the filterType; the sheet closes 400 ms after a tap.
 */
class LearningOptionsFragment : BottomSheetDialogFragment() {

    /**
     * Filled by the app component in onAttach; optionsViewModel needs it on first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passed to every adapter alongside the selection's live data.
     */
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    val args by navArgs<LearningOptionsFragmentArgs>()

    /** The caller graph's filter state (the sheet reads and changes it). */
    val optionsViewModel: LearningFilterViewModel by lazy {
        // getBackStackEntry throws if that destination is not on the back stack, so the sheet must
        // be opened from within the caller's graph.
        ViewModelProvider(findNavController().getBackStackEntry(args.CALLERGRAPHID), viewModelFactory)[LearningFilterViewModel::class.java]
    }

    /** The theme's primary colour, and its third colour, as the other LMS screens take them. */
    @Suppress("UNCHECKED_CAST")
    val colors: Lazy<Pair<Int, Int>> = lazy(LearningOptionsThemeColorsSupplier(this, 3) as () -> Pair<Int, Int>)

    /** A checked option's card shows in a light shade of the theme colour. */
    val cardBackgroundColors: Lazy<ColorStateList> = lazy {
        // Keeps the colour's RGB and sets its alpha to 0x1F, about 12% opacity. For example,
        // 0xFF1565C0 becomes 0x1F1565C0, while unchecked cards are white. A ColorStateList uses
        // the first state set that matches, so the checked entry is listed first.
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
            intArrayOf((colors.value.first and 0x00FFFFFF) or 0x1F000000, Color.WHITE)
        )
    }

    /** A selected option's icon in the theme colour, the others black. */
    val optionTintColors: Lazy<ColorStateList> = lazy {
        // The selected state comes first, so a selected icon takes the theme colour and every
        // other icon is black.
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
            intArrayOf(colors.value.first, Color.BLACK)
        )
    }

    private var binding: AbstractEmptyStateBinding? = null

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the sheet is built with
        // filter_generic_style.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Non-null only while the view exists; updateGuidelines checks for null and onViewCreated
        // reads it with a non-null assertion.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_options, container, false, null)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super, so a guideline update arriving afterwards finds no binding and
        // returns.
        binding = null
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        binding.setLabel(args.title)
        binding.imageView.setOnClickListener { closeOptions() }
        binding.recyclerView.addItemDecoration(VerticalSpacingDecoration(resources.getDimension(R.dimen.list_padding).toInt()))
        // filterType 0 gets the statuses with their own listener, 3 gets the view model's reasons
        // (empty if none are loaded), and 4 gets the session sortings. Any other value, including
        // 1, gets the transcript sortings.
        binding.recyclerView.adapter = when (args.filterType) {
            0 -> BindingListAdapter(
                R.layout.item_options_list_learning_with_icon, StatusOptionBinder(this), StatusSelectedListener(),
                @Suppress("UNCHECKED_CAST") (optionsViewModel.filterLiveData as MutableLiveData<LearningFilter?>),
                networkConnectivityLiveData
            ).apply { submitList(statusOptions) }
            // Reasons write to reasonLiveData instead of filterLiveData, so they do not touch the
            // filter.
            3 -> BindingListAdapter(
                R.layout.item_options_list_learning_with_icon, ReasonBinder(this), OptionsReasonListener(this),
                optionsViewModel.reasonLiveData, networkConnectivityLiveData
            ).apply { submitList(optionsViewModel.trainingActionReasons.orEmpty()) }
            4 -> BindingListAdapter(
                R.layout.item_options_list_learning_with_icon, SortingOptionBinder(this), SortOptionSelectedListener(this),
                optionsViewModel.filterLiveData, networkConnectivityLiveData
            ).apply { submitList(sessionSortingOptions) }
            else -> BindingListAdapter(
                R.layout.item_options_list_learning_with_icon, SortingOptionBinder(this), SortOptionSelectedListener(this),
                optionsViewModel.filterLiveData, networkConnectivityLiveData
            ).apply { submitList(sortingOptions) }
        }
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * A status tap: the filter takes the status (its sorting and type stay) and the caller is told; the sheet closes.
     */
    private inner class StatusSelectedListener : OptionSelectionListener<StatusOption> {
        /**
         * Tapping the status that is already set sends no result, but still closes the sheet.
         * Otherwise, for example ACTIVE to COMPLETED, the filter copy keeps its sorting, a null
         * filter starts from LearningFilter's defaults, and the caller gets a bundle with
         * key_content_filter 0 plus the filterType.
         */
        override fun onOptionSelected(data: StatusOption) {
            val filter = optionsViewModel.filterLiveData.value
            if (filter?.trainingStatus != data.itemKey) {
                optionsViewModel.filterLiveData.value = (filter ?: LearningFilter()).copy(trainingStatus = data.itemKey)
                activity?.supportFragmentManager?.setFragmentResult(
                    args.requestType, Bundle().apply {
                        putSerializable("key_content_filter", 0)
                        putSerializable("filterType", args.filterType)
                    })
            }
            // The close is posted to the main looper 400 ms later; the sheet may already be gone
            // by then, which closeOptions allows for.
            Handler(Looper.getMainLooper()).postDelayed({ closeOptions() }, 400)
        }
    }

    /**
     * Whether [option] is the filter's sorting (criteria and direction).
     */
    fun isOptionSelected(selection: LiveData<LearningFilter>?, option: SortingOption): Boolean {
        // Criteria and direction must both match, and a null live data or value matches nothing.
        // For example, TITLE with DESCENDING matches only the Z–A option, not A–Z.
        val filter = selection?.value
        return filter != null && filter.trainingSortCriteria == option.itemSortCriteria &&
            filter.trainingSortDirection == option.itemSortDirection
    }

    /**
     * Closes the sheet, unless it is already gone.
     */
    fun closeOptions() {
        // Allowing state loss lets a delayed close still dismiss the sheet after the host has
        // saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }

    private fun updateGuidelines(isLandscape: Boolean) {
        // Does nothing without a view, so a configuration change after onDestroyView is ignored.
        val binding = binding ?: return
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, is600Tablet)
    }

    /**
     * The option lists are shared by all instances, and each adapter receives the same list
     * objects. In sortingOptions, the date-added entry passes no direction, unlike the others.
     */
    companion object {

        /** The statuses the transcript shows, in the sheet's order. */
        val statusOptions = listOf(
            StatusOption(null, R.string.active_contents, FilterTrainingStatus.ACTIVE),
            StatusOption(null, R.string.completed_contents, FilterTrainingStatus.COMPLETED),
            StatusOption(null, R.string.archived_contents, FilterTrainingStatus.ARCHIVED),
            StatusOption(null, R.string.required_contents, FilterTrainingStatus.REQUIRED)
        )

        /**
         * The sortings of an event's sessions (filterType 4, SessionListFragment), as SessionSortObserver labels them:
         * by date (the session's start) or by title.
         */
        val sessionSortingOptions = listOf(
            SortingOption(R.string.res_date_asc, FilterTrainingSortCriteria.CREATE_DATE, FilterTrainingSortDirection.ASCENDING),
            SortingOption(R.string.res_date_desc, FilterTrainingSortCriteria.CREATE_DATE, FilterTrainingSortDirection.DESCENDING),
            SortingOption(R.string.res_title_a_z, FilterTrainingSortCriteria.TITLE, FilterTrainingSortDirection.ASCENDING),
            SortingOption(R.string.res_title_z_a, FilterTrainingSortCriteria.TITLE, FilterTrainingSortDirection.DESCENDING)
        )

        /** The sortings of the transcript, in the sheet's order. */
        val sortingOptions = listOf(
            SortingOption(R.string.res_date_added, FilterTrainingSortCriteria.CREATE_DATE),
            SortingOption(R.string.res_due_date_sort, FilterTrainingSortCriteria.DUE_DATE, FilterTrainingSortDirection.ASCENDING),
            SortingOption(R.string.res_title_a_z, FilterTrainingSortCriteria.TITLE, FilterTrainingSortDirection.ASCENDING),
            SortingOption(R.string.res_title_z_a, FilterTrainingSortCriteria.TITLE, FilterTrainingSortDirection.DESCENDING),
            SortingOption(R.string.res_training_type, FilterTrainingSortCriteria.TRAINING_TYPE, FilterTrainingSortDirection.ASCENDING)
        )

        /**
         * A static form of isOptionSelected that takes the fragment to ask as a parameter, for
         * callers without an instance at hand.
         */
        @JvmStatic
        fun isCurrentSortOption(fragment: LearningOptionsFragment, selection: LiveData<LearningFilter>?, option: SortingOption): Boolean =
            fragment.isOptionSelected(selection, option)
    }
}
