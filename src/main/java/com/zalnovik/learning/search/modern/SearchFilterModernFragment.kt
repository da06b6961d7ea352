/*
 * Shows the catalog search's filters: one check box per training type from the type resource
 * arrays, and a duration row whose choice comes back from a dialog as an index. The boxes and the
 * index start from the shared view model's current criteria. Apply writes them into a copy of
 * those criteria at page 1, resets the search, publishes the criteria and leaves the screen.
 */
package com.zalnovik.learning.search.modern

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.observationChecklist.observationNotes.utils.DurationFilterOptionsDialogFragment
import unnamed.SearchModernViewModel

/**
 * The catalog search's filters (searchFiltersFragmentModern): the training types to keep and the duration
 * (its options dialog, DurationFilterOptionsDialogFragment), shown as the search's criteria hold them; Apply puts them
 * on the search's criteria (SearchModernViewModel, the activity's, shared with SearchModernFragment), which runs the search
 * again.
 */
class SearchFilterModernFragment : Fragment() {

    /**
     * Set by the component's inject in onAttach, which runs before super.onAttach; it must be set
     * before viewModel is first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The search's view model: the activity's, shared with SearchModernFragment. */
    private val viewModel: SearchModernViewModel by lazy {
        // Scoped to the activity, so this screen and the search screen read and write the same
        // criteria.
        ViewModelProvider(requireActivity(), viewModelFactory)[SearchModernViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    /**
     * Index into DurationFilterOptionsDialogFragment.BOUNDS and into the durations label array,
     * both read at the same index; it stays 0 until onViewCreated sets it.
     */
    private var duration = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_filter_modern, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val criteria = viewModel.currentCriteria
        val typeIds = resources.getStringArray(R.array.search_filter_type_ids)
        val typeNames = resources.getStringArray(R.array.search_filter_type_names)
        val types = view.findViewById<LinearLayout>(R.id.trainingTypes)
        // typeIds and typeNames are read at the same index, so the two arrays must line up. A box
        // starts checked when its id is in the criteria's type filter, and none are checked when
        // there are no criteria.
        val boxes = typeIds.mapIndexed { i, id ->
            CheckBox(requireContext()).apply {
                text = typeNames[i]
                isChecked = criteria?.trainingTypeFilter?.contains(id) == true
                types.addView(this)
            }
        }
        // A min and max pair not found in BOUNDS gives -1 from indexOf, which is shown and kept as
        // index 0.
        duration = DurationFilterOptionsDialogFragment.BOUNDS.indexOf(criteria?.minDurationFilter to criteria?.maxDurationFilter)
            .coerceAtLeast(0)
        val durationText = view.findViewById<TextView>(R.id.durationValue)
        val durations = resources.getStringArray(R.array.search_filter_durations)
        durationText.text = durations[duration]
        view.findViewById<View>(R.id.durationRow).setOnClickListener {
            // The dialog gets the current index and the request key it answers under, so its
            // choice reaches the result listener below.
            findNavController().navigate(R.id.durationFilterOptions, bundleOf(DurationFilterOptionsDialogFragment.KEY_SELECTED to duration,
                "requestType" to DurationFilterOptionsDialogFragment.REQUEST_KEY, "dialogTitle" to getString(R.string.search_filter_duration)))
        }
        setFragmentResultListener(DurationFilterOptionsDialogFragment.REQUEST_KEY) { _, result ->
            duration = result.getInt(DurationFilterOptionsDialogFragment.KEY_SELECTED)
            durationText.text = durations[duration]
        }
        view.findViewById<View>(R.id.applyFilters).setOnClickListener {
            val (min, max) = DurationFilterOptionsDialogFragment.BOUNDS[duration]
            // Without current criteria, new ones are keyed by the user's id; resetSearch runs
            // before the new criteria are set and published.
            val base = viewModel.currentCriteria ?: TrainingSearchCriteria(key = viewModel.currentUser.id.toString())
            viewModel.resetSearch()
            // Page 1 restarts paging, and the type filter keeps the ids of the checked boxes in
            // array order. Index 0 sends no duration label, while any other index sends its own
            // label alongside its bounds.
            viewModel.currentCriteria = base.copy(
                pageNumber = 1,
                trainingTypeFilter = typeIds.filterIndexed { i, _ -> boxes[i].isChecked },
                minDurationFilter = min,
                maxDurationFilter = max,
                durationFilter = if (duration == 0) emptyList() else listOf(durations[duration])
            )
            // Setting searchCriteria is what runs the search again; the screen then pops back to
            // the search.
            viewModel.searchCriteria.value = viewModel.currentCriteria
            viewModel.onFiltersApplied()
            findNavController().popBackStack()
        }
    }
}
