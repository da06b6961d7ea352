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
import unnamed.FragmentOptionsLearningBinding
import unnamed.GuidelineUtil
import unnamed.ItemClickListener
import unnamed.MyChecklistSortOption
import unnamed.NetworkConnectivityLiveData
import unnamed.OptionLiveData
import unnamed.SpacingItemDecoration
import unnamed.TaskSortOrder
import unnamed.UserViewModel

class MyChecklistSortingOptionsFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Scoped to the observation checklist nav graph, so the chosen sort option is shared with the
     * other destinations in that graph and survives this sheet being dismissed.
     */
    private val viewModel: UserViewModel by navGraphViewModels(R.id.graphObservationChecklist) { viewModelFactory }
    private val args: ChecklistSortingOptionsFragmentArgs by navArgs()

    lateinit var binding: FragmentOptionsLearningBinding
    /**
     * Lazy, so each tint is built once and reused for every bound row.
     */
    private val unselectedTint by lazy { unselectedButtonTint() }
    val cardBackgroundTint: ColorStateList by lazy { cardBackgroundTint() }
    val radioButtonTint: ColorStateList by lazy { radioButtonTint() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
        // super.onCreateDialog.
        dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory and networkConnectivityLiveData
        // are set before the view model or the adapter first reads them. If appComponent is null
        // they stay unset, and the first access throws.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    /**
     * Covers orientation changes delivered without recreating the view. onViewCreated sets the
     * starting layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it belongs here rather than
        // in onCreateView or later.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOptionsLearningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)

        binding.title = args.title
        binding.tvTitle.setOnClickListener { dismiss() }

        binding.rvOptionsList.addItemDecoration(SpacingItemDecoration(
            resources.getDimension(R.dimen.list_padding).toInt()
        ))

        val adapter = BindingListAdapter(
            R.layout.item_options_list_learning_with_radio_button,
            SortingOptionBinder(this),
            ItemClickListener(this),
            viewModel.selectedSortOption,
            networkConnectivityLiveData
        )

        // List order is display order. Each entry pairs a label resource with the TaskSortOrder it
        // applies.
        val defaultOptions = arrayListOf(
            MyChecklistSortOption(R.string.my_checklist_sort_due_date_asc, TaskSortOrder.DUE_DATE_ASC),
            MyChecklistSortOption(R.string.my_checklist_sort_due_date_desc, TaskSortOrder.DUE_DATE_DESC),
            MyChecklistSortOption(R.string.my_checklist_sort_status_asc, TaskSortOrder.STATUS_ASC),
            MyChecklistSortOption(R.string.my_checklist_sort_status_desc, TaskSortOrder.STATUS_DESC),
            MyChecklistSortOption(R.string.my_checklist_sort_name_asc, TaskSortOrder.NAME_ASC),
            MyChecklistSortOption(R.string.my_checklist_sort_name_desc, TaskSortOrder.NAME_DESC)
        ) as List<MyChecklistSortOption>

        adapter.submitList(defaultOptions)
        binding.rvOptionsList.adapter = adapter
    }

    private fun updateGuidelines(isLandscape: Boolean) {
        // Both flags fall back to false when the fragment has no activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(
            left = binding.guidelineLeft,
            right = binding.guidelineRight,
            isLandscape = isLandscape,
            isTablet = isTablet,
            is600Tablet = is600Tablet
        )
    }

    /**
     * Matches on sortBy alone, not the whole option. With no live data or no stored value, sortBy
     * is null, so no row shows as checked unless its own sortBy is null.
     */
    fun isCurrentItemSelected(
        commLiveData: OptionLiveData<MyChecklistSortOption>?,
        currentOption: MyChecklistSortOption
    ): Boolean {
        Timber.v("MyChecklistTag, MyChecklistSortingOptionsFragment -> (isCurrentItemSelected) ${commLiveData?.value}")

        Timber.v("MyChecklistTag, MyChecklistSortingOptionsFragment -> (isCurrentItemSelected) ${currentOption}")
        val sortBy = commLiveData?.value?.sortBy
        return sortBy == currentOption.sortBy
    }
}
