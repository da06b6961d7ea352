/*
 * Shows one competency item as a page that binds read-only state, theme colour, tints and the
 * checklist view model into its layout. onAttach must set viewModelFactory before super runs,
 * because both view models read it lazily on first access. The checklist view model is shared by
 * every destination in the observation checklist nav graph, while the competency view model is
 * owned by the parent fragment. Once the view exists, onViewCreated fills the binding and hands
 * the fragment to CompetencyItemDetailsCollector inside the view's lifecycle scope.
 */
package com.zalnovik.learning.observationChecklist

import timber.log.Timber

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CompetencyItemDetailsBinding
import unnamed.CompetencyItemDetailsFragmentArgs
import unnamed.CompetencyItemDetailsCollector
import unnamed.CompetencyDetailsViewModel
import unnamed.ObservationDetailsViewModel
import unnamed.ThemeColorCache
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
class CompetencyItemDetailsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the nav graph, so this page and the competency list in the same graph get one
     * ObservationDetailsViewModel instance. The factory lambda only runs on first access.
     */
    val checklistViewModel by navGraphViewModels<ObservationDetailsViewModel>(R.id.graphObservationChecklistDetails) {
        viewModelFactory
    }

    /**
     * The competency's view model, which the competency details (the pager holding this page) made: its items are
     * the pages' (CompetencyItemDetailsCollector reads it as CompetencyDetailsViewModel).
     */
    val themeViewModel: Lazy<CompetencyDetailsViewModel> = viewModels<CompetencyDetailsViewModel>(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }

    lateinit var binding : CompetencyItemDetailsBinding
    lateinit var competencyItemMemory: CompetencyItemMemory

    /** The item's place in the competency's items (the pager's bundle, FragmentStateCollector). */
    val sectionLazy : Lazy<Int> = lazy {
        // Yields -1 when the argument is absent.
        requireArguments().getInt(CompetencyItemDetailsFragmentArgs.SECTION, -1)
    }
    private val section by sectionLazy
    /** The competency's LMS id: its items' memories and loading state are kept under it. */
    val itemLazy : Lazy<Int> = lazy {
        requireArguments().getInt(CompetencyItemDetailsFragmentArgs.ITEM, -1)
    }
    private val item by itemLazy
    /**
     * Reading this needs an attached activity. Being lazy, it is first read in onViewCreated, and
     * valueOf gives the same white for every state.
     */
    private val primaryTint : Lazy<ColorStateList> = lazy { ColorStateList.valueOf(
        requireActivity().getColor(R.color.textWhite)
    ) }
    private val primaryTintStateList by primaryTint
    /**
     * Nullable because ResourcesCompat.getColorStateList may return null; the binding's textTint
     * receives that null as is.
     */
    private val secondaryTint : Lazy<ColorStateList?> = lazy { ResourcesCompat.getColorStateList(resources, R.color.checkbox_selector, null) }
    private val secondaryTintStateList by secondaryTint
    private val tertiaryTint : Lazy<ColorStateList?> = lazy { ResourcesCompat.getColorStateList(resources, R.color.cc_challenge_icon_color, null) }
    private val tertiaryTintStateList by tertiaryTint

    // Uses the cached colours when both are set, otherwise the user's theme colours
    fun getThemeColorPair(): Pair<Int, Int> =
        ThemeColorCache.colors?.first?.let { primary ->
            ThemeColorCache.colors?.second?.let { secondary ->
                primary to secondary
            }
        } ?: themeViewModel.value.user.theme.target.getThemeColors(context = requireContext()).let {
            // Builds a plain Int pair from the theme colours; only first is used here, for
            // primaryColor.
            it.first to it.second
        }


    /**
     * Worked out once per fragment instance. A missing argument reads as false, and null arguments
     * make the comparison false. Later changes to checklistViewModel.isReadOnly are not seen here.
     */
    private val isReadOnly : Boolean by lazy {
        arguments?.getBoolean(CompetencyItemDetailsFragmentArgs.READONLY) == true || checklistViewModel.isReadOnly
    }

    override fun onAttach(context: Context) {
        // If component is null, the lateinit factory stays unset, and the first access to either
        // view model throws UninitializedPropertyAccessException.
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
            // Resolved here, but this fragment keeps no reference to it
            it.networkConnectivityLiveData.get()
        }

        super.onAttach(context)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = CompetencyItemDetailsBinding.inflate(inflater, container, false)
        Timber.d("OBSERVATION_TAG Item onCreateView")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            readOnly = isReadOnly
            primaryColor = getThemeColorPair().first
            // Setting the lifecycle owner lets LiveData used in the layout's expressions update
            // while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = checklistViewModel
            iconTint = primaryTintStateList
            textTint = secondaryTintStateList
            checkBoxTint = tertiaryTintStateList

        }

        // This scope is cancelled in onDestroyView, so the collection stops with the view and
        // starts again when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            CompetencyItemDetailsCollector.collect(this@CompetencyItemDetailsFragment)
        }


    }

}
