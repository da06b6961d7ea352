/*
 * Lets the user pick which competencies to link to an observation note and hands the choice back
 * to the screen it was opened from. onAttach takes the view-model factory from the app component.
 * onViewCreated fills in the toolbar, button, list and observers, but only when that factory was
 * set, and starts the coroutine that feeds the list. A tap on the confirm button stores the
 * checked items in the view model shared across the nav graph, posts a fragment result and
 * navigates up. The updateMenuItems methods switch which of the two menu items is visible.
 */
package com.zalnovik.learning.observationChecklist.observationNotes

import timber.log.Timber

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CompetencyAdapter
import unnamed.FragmentAttachCompetencyBinding
import unnamed.GuidelineUtil
import unnamed.CompetencyToggleHandler
import unnamed.ManageCompetencyNoteFragmentArgs
import unnamed.NoteLoadingVisibilityHandler
import unnamed.ObservationNoteViewModel3
import unnamed.ObserveCompetenciesCoroutine
import unnamed.ThemeColorCache
import unnamed.VerticalSpacingDecoration
import unnamed.applyButtonColors

class ManageCompetencyNoteFragment : Fragment(), View.OnClickListener {

    val TAG = "NoteDetail"
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to graph_observation_note_detail, so every destination in that graph gets the same
     * instance and can read the competencies written in onClick. The factory must be set before
     * the first access.
     */
    val viewModel: ObservationNoteViewModel3 by navGraphViewModels(R.id.graph_observation_note_detail) { viewModelFactory }
    private val args: ManageCompetencyNoteFragmentArgs by navArgs()
    /**
     * Lazy, so the adapter is built on first use in onViewCreated, once themeColors can be read
     * from the cache or the view model.
     */
    val adapter: CompetencyAdapter by lazy { CompetencyAdapter(CompetencyToggleHandler(this), themeColors) }
    lateinit var binding: FragmentAttachCompetencyBinding

    /**
     * Nullable: updateMenuItems uses safe calls, so an item that was never set is simply skipped.
     */
    var selectMenuItem: MenuItem? = null
    var confirmMenuItem: MenuItem? = null

    override fun onAttach(context: Context) {
        // If the component is null the factory stays uninitialized, and onViewCreated then skips
        // all setup after the guidelines.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAttachCompetencyBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // With no activity attached, both tablet flags fall back to false.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, is600Tablet
        )
        
        // Guards against touching viewModel, and through it themeColors, with no factory, which
        // would throw on the lateinit.
        if (::viewModelFactory.isInitialized) {
            (requireActivity() as? MainActivity)?.currentToolbarBinding()?.toolbar?.setTitle(getString(R.string.all_competencies))
            val primaryColor = themeColors.first
            applyButtonColors(binding.buttonConfirmAttachCompetency, primaryColor, true)

            val itemDecorator = VerticalSpacingDecoration(resources.getDimension(R.dimen.dimens_16dp).toInt())
            binding.recycler.addItemDecoration(itemDecorator)
            binding.recycler.adapter = adapter
            binding.buttonConfirmAttachCompetency.setOnClickListener(this)
            viewModel.loading.observe(viewLifecycleOwner,NoteLoadingVisibilityHandler(this))
            // The observation id is set before the coroutine starts, so the first collection
            // already sees it.
            viewModel.observationIdState.value = args.observationObId
            // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed,
            // not when the fragment is.
            viewLifecycleOwner.lifecycleScope.launch(
                block = ObserveCompetenciesCoroutine(this@ManageCompetencyNoteFragment)
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.buttonConfirmAttachCompetency -> {
                // The selection is whatever the adapter currently shows as linked, so it reflects
                // the toggles made in this screen.
                var selectedItems = adapter.currentList.filter {
                    it.isCompetencyLinkedToObservationNote
                }

                // Both branches store a list. With nothing checked, an empty list replaces any
                // earlier selection.
                if(selectedItems.isNotEmpty()) viewModel.competencies = selectedItems else viewModel.competencies = listOf()

                Timber.v("$TAG, ManageCompetencyNoteFragment -> (onClick) selectedItems $selectedItems")


                val result = Bundle().apply {
                    putBoolean("key_is_any_item_selected", selectedItems.isNotEmpty())
                    putBoolean("key_is_any_item_selected", selectedItems.isNotEmpty())
                }
                // The result is posted on the parent fragment manager before navigateUp, so a
                // listener registered there under this key receives it on return.
                parentFragmentManager.setFragmentResult("key_selected_competency_ids",result)
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Computed on each read. ThemeColorCache.colors wins when it is non-null. Otherwise the user's
     * theme is used, keeping the first and third values: a result (a, b, c) gives Pair(a, c). The
     * fallback needs the fragment attached.
     */
    val themeColors: Pair<Int, Int>
        get() = ThemeColorCache.colors ?: viewModel.currentUser.theme.target.getThemeColors(requireContext()).let {
            Pair(it.first, it.third)
        }

    /**
     * Delegates to the companion version with this fragment.
     */
    fun updateMenuItems(isExpanded: Boolean, isSaveVisible: Boolean) = updateMenuItems(this, isExpanded, isSaveVisible)

    companion object {

         fun updateMenuItems(fragment: ManageCompetencyNoteFragment, isExpanded: Boolean, isSaveVisible: Boolean) {
            // isExpanded takes precedence over isSaveVisible. When both are false, visibility is
            // left as it was.
            when {
                isExpanded -> {
                    fragment.selectMenuItem?.setVisible(false)
                    fragment.confirmMenuItem?.setVisible(true)
                }
                isSaveVisible -> {
                    fragment.selectMenuItem?.setVisible(true)
                    fragment.confirmMenuItem?.setVisible(false)
                }
                else -> return
            }
        }

    }

}
