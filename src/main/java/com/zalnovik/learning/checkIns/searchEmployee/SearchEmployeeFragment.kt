/*
 * Runs the employee search screen. It inflates a data-binding layout tied to the view lifecycle,
 * sets the guidelines, colours the progress bar and registers a menu provider. It then collects
 * search results for as long as the view lives. showSearchResults switches the layout from its
 * offline state to the result views. selectParticipant saves the query and navigates to
 * participant detail with an edited copy of the chosen participant. onClearClick resets both the
 * search widget and the view model's input.
 */
package com.zalnovik.learning.checkIns.searchEmployee

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.getThemeColors
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActionSearchEmployeeFragmentToGraphParticipantDetail
import unnamed.SearchEmployeeAdapter
import unnamed.SearchEmployeeItemClickListener
import unnamed.GuidelineUtil
import unnamed.FragmentSearchEmployeeBinding
import unnamed.SearchEmployeeFactory
import unnamed.SearchEmployeeMenuProvider
import unnamed.SearchEmployeeViewModel
import unnamed.SearchResultsCollector
import unnamed.ThemeColorCache
import androidx.lifecycle.ViewModelProvider
import unnamed.hide
import unnamed.show
import androidx.databinding.DataBindingUtil

class SearchEmployeeFragment : Fragment() {
    /**
     * Both adapters are built lazily, once per fragment; listAdapter's cast needs the factory to
     * return a SearchEmployeeAdapter.
     */
    val themeProvider by lazy { SearchEmployeeAdapter(SearchEmployeeItemClickListener(this@SearchEmployeeFragment)) }
    val listAdapter by lazy { SearchEmployeeFactory(this@SearchEmployeeFragment).invoke() as SearchEmployeeAdapter }
    /**
     * Stays null until assigned; onClearClick uses a safe call, so it can still clear the
     * view-model input without a widget.
     */
    var searchWidget: SearchView? = null
    var binding: FragmentSearchEmployeeBinding? = null
    /**
     * Declared before viewModelFactory, but lazy, so only the first access must come after
     * onAttach.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(SearchEmployeeViewModel::class.java) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_employee, container, false, null) as FragmentSearchEmployeeBinding
        // LiveData expressions in the layout update only when a lifecycle owner is set; the view's
        // owner stops them when the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Elvis binds looser than the call chain, so .let runs only on the fallback. Cached colors
        // must already be a pair; otherwise the theme's first and third values become indicator
        // and track colours.
        val (primary, track) = ThemeColorCache.colors ?: viewModel.user.theme.target.getThemeColors(requireContext())
            .let { it.first to it.third }

        binding!!.linearProgressBar.setIndicatorColor(primary)
        binding!!.linearProgressBar.setTrackColor(track)

        // Skips menu registration while the activity is finishing.
        if (!requireActivity().isFinishing) {

            val menuHost: MenuHost = requireActivity()
            // Tied to the view lifecycle at RESUMED: the menu shows only while resumed and is
            // removed with the view.
            menuHost.addMenuProvider(SearchEmployeeMenuProvider(this@SearchEmployeeFragment), viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        // The collector's scope is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { SearchResultsCollector(this@SearchEmployeeFragment).collect() }

    }

    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        binding!!.apply {
            GuidelineUtil.applyGuidelinePercents(guidelineLeft, guidelineRight, isLandscape, isTablet, is600Tablet)
        }
    }

    companion object {
        @JvmStatic
        fun showSearchResults(fragment: SearchEmployeeFragment) {
            fragment.binding!!.apply {
                searchOfflineState.hide()
                linearProgressBar.show()
                resultHeading.show()
                searchEmployeeListRecyclerView.show()
            }
        }
    }

    fun selectParticipant(participant: CheckInsUserModel) {
        // Records the query that led to this selection before navigating away.
        viewModel.lastSearchedInput.value = viewModel.searchInput.value
        // Only the first three fields are replaced; the rest are kept from the selected participant
        val initials = participant
            .copy(System.currentTimeMillis(), "", "")
        // The navigation argument is the edited copy, not the original participant.
        val action = ActionSearchEmployeeFragmentToGraphParticipantDetail(initials)
        findNavController().navigate(action)
    }

    /**
     * The search field's clear button: empties the query, which brings the suggestions back.
     */
    fun onClearClick() {
        // Passing false clears the text without submitting the empty query.
        searchWidget?.setQuery("", false)
        viewModel.searchInput.value = ""
    }
}
