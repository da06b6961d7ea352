/*
 * Shows a list of competencies, lets the user toggle which ones are linked to an observation note,
 * and on confirm stores the linked ones in a view model scoped to the observation checklist
 * details graph. It then posts a fragment result and navigates up. The view model factory is
 * injected in onAttach. onViewCreated does its setup only when that factory exists: it styles the
 * toolbar and button, wires the recycler, observes loading, copies the observation id from the nav
 * args, then launches CompetencyListUpdater. Theme colors come from ThemeColorCache, or from the
 * current user's theme when the cache is empty.
 */
package com.zalnovik.learning.observationChecklist.observationNotes.addNotes

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CompetencyAdapter
import unnamed.CompetencyListArgs
import unnamed.CompetencyLinkToggle
import unnamed.CompetencyListUpdater
import unnamed.FragmentAttachCompetencyBinding
import unnamed.GuidelineUtil
import unnamed.ObservationNoteViewModel3
import unnamed.ThemeColorCache
import unnamed.VerticalSpacingDecoration
import androidx.lifecycle.ViewModelProvider
import unnamed.applyButtonColors

class SelectCompetencyListFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onAttach from the app component; stays null when there is no component, and
     * onViewCreated then skips all setup.
     */
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null
    lateinit var binding: FragmentAttachCompetencyBinding
    /**
     * Both menu items are nullable, and updateMenuVisibility uses safe calls, so it does nothing
     * until they are assigned.
     */
    var addMenuItem: MenuItem? = null
    var removeMenuItem: MenuItem? = null

    private val viewModelDelegate =
        run {
            // The view model is scoped to the observation checklist details nav graph entry
            val viewModelStoreOwner = lazy {
                NavHostFragment.findNavController(this).getBackStackEntry(R.id.graphObservationChecklistDetails)
            }
            // Store and extras share one lazy back-stack entry, so the nav controller lookup
            // happens on first viewModel access; the factory lambda throws if read before onAttach
            // assigned it.
            ViewModelLazy(
                ObservationNoteViewModel3::class,
                ViewModelStoreProvider(viewModelStoreOwner),
                { viewModelFactory!! },
                CreationExtrasProvider(viewModelStoreOwner)
            )
        }

    private val argsDelegate =
        NavArgsLazy(CompetencyListArgs::class) {
            // Throws IllegalStateException on first args access if the fragment has no arguments.
            arguments
                ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    /**
     * Built on first access, reading themeColors at that moment.
     */
    private val adapterDelegate = lazy { CompetencyAdapter(CompetencyLinkToggle(this), themeColors) }

    fun updateMenuVisibility(hasSelection: Boolean, showAdd: Boolean) = updateMenuVisibility(this, hasSelection, showAdd)

    companion object {
        @JvmStatic
        fun updateMenuVisibility(
            fragment: SelectCompetencyListFragment,
            hasSelection: Boolean,
            showAdd: Boolean
        ) {
            // A selection shows only remove; no selection with showAdd shows only add; no
            // selection without showAdd leaves both items unchanged.
            if (hasSelection) {
                fragment.addMenuItem?.setVisible(false)
                fragment.removeMenuItem?.setVisible(true)
            } else if (showAdd) {
                fragment.addMenuItem?.setVisible(true)
                fragment.removeMenuItem?.setVisible(false)
            }
        }
    }

    val themeColors: Pair<Int, Int>
        get() {
            // Not stored back, so when the cache is empty the colors are recomputed on every read;
            // the theme target must be a Theme or the cast throws.
            return ThemeColorCache.colors
                ?: run {
                    val (bgColor, _, primaryColor) =
                        (viewModel.currentUser.theme.target as Theme).getThemeColors(requireContext())
                    // Keeps the first and third theme colors as background and primary, dropping
                    // the second.
                    bgColor to primaryColor
                }
        }

    val adapter: CompetencyAdapter
        get() = adapterDelegate.value

    val viewModel: ObservationNoteViewModel3
        get() = viewModelDelegate.value

    override fun onAttach(context: Context) {
        val learnerComponent = LearningApp.component
        if (learnerComponent != null) {
            // The factory is assigned before super.onAttach.
            viewModelFactory = learnerComponent.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onClick(view: View?) {
        if (view != null) {
            if (view.getId() == R.id.buttonConfirmAttachCompetency) {
                val competencies = adapter.currentList
                val attachedCompetencies =
                    competencies.filter { it.isCompetencyLinkedToObservationNote }
                if (attachedCompetencies.isNotEmpty()) {
                    viewModel.competencies = attachedCompetencies
                } else {
                    viewModel.competencies = emptyList()
                }
                val resultBundle = Bundle()
                // True when any item is linked: three items with one linked give a one-item
                // competencies list and true.
                resultBundle.putBoolean(
                    "key_is_any_item_selected",
                    competencies.any { it.isCompetencyLinkedToObservationNote }
                )
                // The bundle carries only the boolean flag; the chosen competencies reach the
                // previous screen through the shared view model.
                setFragmentResult("key_selected_competency_ids", resultBundle)
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentAttachCompetencyBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val configuration = getResources().getConfiguration()
        // Guideline percents depend on orientation and the tablet flags; a missing activity counts
        // as not a tablet.
        val isLandscape =
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet =
            activity?.getResources()?.getBoolean(R.bool.isTablet)
                ?: false
        val is600Tablet =
            activity?.getResources()?.getBoolean(R.bool.is600Tablet)
                ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft,
            binding.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )

        // All wiring below depends on the injected factory, since viewModel and themeColors need
        // it.
        if (this.viewModelFactory != null) {
            val mainActivity = requireActivity() as? MainActivity
            val appBarBinding = mainActivity?.currentToolbarBinding()
            if (appBarBinding != null) {
                val toolbar = appBarBinding.toolbar
                if (toolbar != null) {
                    toolbar.setTitle(getString(R.string.all_competencies))
                }
            }

            // Only the background color is applied to the confirm button.
            val (bgColor, _) = themeColors
            val button = binding.buttonConfirmAttachCompetency
            applyButtonColors(button, bgColor, true)

            // The 16dp dimension is converted to pixels and truncated to an Int for the spacing.
            val dimensionInt = resources.getDimension(R.dimen.dimens_16dp).toInt()
            val itemDecoration = VerticalSpacingDecoration(dimensionInt)
            binding.recycler.addItemDecoration(itemDecoration)
            val recyclerView = binding.recycler
            recyclerView.setAdapter(adapter)
            binding.buttonConfirmAttachCompetency.setOnClickListener(this)

            // A null loading value leaves the progress bar as it is.
            viewModel.loading.observe(viewLifecycleOwner, Observer { if (it != null) binding.contentBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE })

            // Copies the observation id from the nav args into the view model before the list
            // update is launched.
            viewModel.observationIdState.value = argsDelegate.value.observationObId

            // Runs in the view lifecycle scope, so the update is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope
                .launch { CompetencyListUpdater(this@SelectCompetencyListFragment).update() }
        }
    }
}
