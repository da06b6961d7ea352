/*
 * Shows the checklist's sort orders as radio-button rows in a bottom sheet, with the pending
 * choice held in viewModel.pendingSortOption. onAttach injects the factory and connectivity feed
 * before anything reads the view model. onViewCreated sets the layout guidelines, builds six
 * options and passes them, the pending option, the connectivity feed, a SortingOptionBinder and a
 * ChecklistSortOptionSelectedListener to a BindingListAdapter. The binder colours each row with
 * the lazy tints below and asks isCurrentItemSelected whether to tick it.
 */
package com.zalnovik.learning.observationChecklist.myChecklist

import timber.log.Timber

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.BindingListAdapter
import unnamed.BottomSheetShowListener
import unnamed.ChecklistSortingOptionsFragmentArgs
import unnamed.AbstractEmptyStateBinding
import unnamed.GuidelineUtil
import unnamed.MyChecklistSortOption
import unnamed.NetworkConnectivityLiveData
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import unnamed.ThemeColorCache
import unnamed.VerticalSpacingDecoration
import unnamed.TaskSortOrder
import unnamed.UserViewModel

class MyChecklistSortingOptionsFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * The view model is scoped to the navigation graph, not to this sheet, so its pending option
     * outlives the dialog.
     */
    internal val viewModel: UserViewModel by navGraphViewModels(R.id.graphObservationChecklist) { viewModelFactory }
    internal val args: ChecklistSortingOptionsFragmentArgs by navArgs()

    lateinit var binding: AbstractEmptyStateBinding
    /**
     * This is resolved on first use, which must come after attach, since it reads the view model
     * and the context; both tints take its first colour.
     */
    private val unselectedTint by lazy { unselectedButtonTint() }
    /**
     * The tint is built once, on first read. Example: a theme colour of 0xFF3366CC keeps its RGB
     * and gets alpha 0x1F, giving 0x1F3366CC for checked cards.
     */
    val cardBackgroundTint: ColorStateList by lazy { cardBackgroundTint() }
    /**
     * The tint is built once; -0x1000000 as an Int is 0xFF000000, which is opaque black.
     */
    val radioButtonTint: ColorStateList by lazy { radioButtonTint() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // BottomSheetDialogFragment builds a BottomSheetDialog in super.onCreateDialog, as the listener needs.
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before the view model's
        // factory lambda can first read it.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The guideline percents depend on orientation, so they are recomputed here as well as in
        // onViewCreated; binding must already be inflated.
        updateGuidelines(isLandscape)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before onCreateDialog builds the dialog,
        // which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_options, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)

        binding.setLabel(args.title)
        binding.imageView.setOnClickListener { dismiss() }

        binding.recyclerView.addItemDecoration(VerticalSpacingDecoration(
            resources.getDimension(R.dimen.list_padding).toInt()
        ))

        // pendingSortOption is passed alongside the binder, whose bind receives a nullable
        // MutableLiveData of options and the connectivity feed to observe per row.
        val adapter = BindingListAdapter(
            R.layout.item_options_list_learning_with_radio_button,
            SortingOptionBinder(this),
            ChecklistSortOptionSelectedListener(this),
            viewModel.pendingSortOption,
            networkConnectivityLiveData
        )

        // The list order is the display order: due date, status and name, each ascending then
        // descending. The second argument is the sort order that the row stands for.
        val defaultOptions = arrayListOf(
            MyChecklistSortOption(R.string.my_checklist_sort_due_date_asc, TaskSortOrder.DUE_DATE_ASC),
            MyChecklistSortOption(R.string.my_checklist_sort_due_date_desc, TaskSortOrder.DUE_DATE_DESC),
            MyChecklistSortOption(R.string.my_checklist_sort_status_asc, TaskSortOrder.STATUS_ASC),
            MyChecklistSortOption(R.string.my_checklist_sort_status_desc, TaskSortOrder.STATUS_DESC),
            MyChecklistSortOption(R.string.my_checklist_sort_name_asc, TaskSortOrder.NAME_ASC),
            MyChecklistSortOption(R.string.my_checklist_sort_name_desc, TaskSortOrder.NAME_DESC)
        ) as List<MyChecklistSortOption>

        adapter.submitList(defaultOptions)
        binding.recyclerView.adapter = adapter
    }

    /** The theme's colour pair (cached colours first, else the user's theme's first and third). */
    private fun unselectedButtonTint(): Pair<Int, Int> =
        ThemeColorCache.colors ?: (viewModel.user.theme.target as Theme?).getThemeColors(requireContext()).let {
            // Only the first colour of the pair is read by the tints; from a theme, its second
            // colour is dropped.
            it.first to it.third
        }

    /** A checked option's card in a light shade of the theme colour, the others white. */
    private fun cardBackgroundTint(): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
        intArrayOf((unselectedTint.first and 0x00FFFFFF) or 0x1F000000, android.graphics.Color.WHITE)
    )

    /** The checked radio button in the theme colour, the others black. */
    private fun radioButtonTint(): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
        intArrayOf(unselectedTint.first, -0x1000000)
    )

    private fun updateGuidelines(isLandscape: Boolean) {
        // Without an attached activity, both flags fall back to false, so the non-tablet guideline
        // percents apply.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(
            guidelineLeft = binding.guidelineLeft,
            guidelineRight = binding.guidelineRight,
            isLandscape = isLandscape,
            isTablet = isTablet,
            is600Tablet = is600Tablet
        )
    }

    fun isCurrentItemSelected(
        commLiveData: MutableLiveData<MyChecklistSortOption?>?,
        currentOption: MyChecklistSortOption
    ): Boolean {
        Timber.v("MyChecklistTag, MyChecklistSortingOptionsFragment -> (isCurrentItemSelected) ${commLiveData?.value}")

        Timber.v("MyChecklistTag, MyChecklistSortingOptionsFragment -> (isCurrentItemSelected) ${currentOption}")
        // A null LiveData or a null value makes sortBy null, so a row then matches only if its own
        // enum is null. With the status-descending option pending, only rows holding that same
        // enum return true.
        val sortBy = commLiveData?.value?.myChecklistSortByEnum
        return sortBy == currentOption.myChecklistSortByEnum
    }
}
