/*
 * Lets the user pick which competencies to link to an observation note and sends the chosen ids to
 * the view model. The view model is taken from the activity store, and the factory comes from the
 * app component in onAttach. Apart from guideline layout, all setup in onViewCreated depends on
 * that factory. Setup themes the confirm button, disables it, and attaches observers for loading
 * and error events plus a note collector in the view's lifecycle scope. Rows toggle through a
 * handler given this fragment. On confirm, onClick keeps the adapter rows marked as linked, stores
 * them on the view model and calls updateLinkedCompetencies with their ids.
 */
package com.zalnovik.learning.observationChecklist.observationNotes

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AttachCompetencyFragmentArgs
import unnamed.AttachCompetencyHandler
import unnamed.CollectNotesLambda
import unnamed.CompetencyAdapter
import unnamed.AttachCompetencyToggleHandler
import unnamed.FragmentAttachCompetencyBinding
import unnamed.GuidelineUtil
import unnamed.ObservationNoteViewModel3
import unnamed.AttachCompetencyProgressObserver
import unnamed.ThemeColorCache
import unnamed.VerticalSpacingDecoration
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import unnamed.applyButtonColors

class AttachCompetencyFragment :
    Fragment(),
    View.OnClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only in onViewCreated when the factory exists; getThemeColorPair may read it, so it must
     * be set before anything that needs colors.
     */
    lateinit var viewModel: ObservationNoteViewModel3
    lateinit var binding: FragmentAttachCompetencyBinding

    val navArgs = NavArgsLazy(AttachCompetencyFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * These stay null until assigned; updateMenuItems uses safe calls, so unset items are simply
     * skipped.
     */
    var confirmMenuItem: MenuItem? = null
    var cancelMenuItem: MenuItem? = null

    /**
     * The adapter is built on first access at recycler setup, after viewModel is set, because
     * getThemeColorPair can read viewModel.
     */
    val adapterLazy = lazy { CompetencyAdapter(AttachCompetencyToggleHandler(this), getThemeColorPair()) }

    val adapter: CompetencyAdapter get() = adapterLazy.value

    companion object {
        @JvmStatic
        fun updateMenuItems(
            fragment: AttachCompetencyFragment,
            showCancel: Boolean,
            showConfirm: Boolean
        ) {
            // showCancel wins: (true, true) shows cancel and hides confirm, while (false, false)
            // leaves both items unchanged.
            if (showCancel) {
                fragment.confirmMenuItem?.setVisible(false)
                fragment.cancelMenuItem?.setVisible(true)
            } else if (showConfirm) {
                fragment.confirmMenuItem?.setVisible(true)
                fragment.cancelMenuItem?.setVisible(false)
            }
        }
    }

    /**
     * A cached pair is returned as is. Otherwise the first and third theme colors of the current
     * user are used, and the computed pair is not written back to the cache here.
     */
    fun getThemeColorPair(): Pair<Int, Int> {
        var pair = ThemeColorCache.colors
        if (pair == null) {
            // Requires the theme target to be a Theme; the as cast throws otherwise.
            val target = viewModel.currentUser.theme.target as Theme
            val context = requireContext()
            val themeColors = getThemeColors(target, context)
            pair = Pair(themeColors.first, themeColors.third)
        }
        return pair
    }


    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            viewModelFactory = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onClick(view: View?) {
        // Clicks from any other view are ignored.
        if (view?.id == R.id.buttonConfirmAttachCompetency) {
            val competencyList = adapter.currentList.filter {
                it.isCompetencyLinkedToObservationNote
            }
            val value = viewModel
            if (competencyList.isNotEmpty()) {
                value.competencies = competencyList
            } else {
                value.competencies = emptyList()
            }
            val viewModel = viewModel
            val args = navArgs.value
            val competencies = viewModel.competencies
            // A null competencies list yields an empty id list.
            val list = if (competencies != null) {
                competencies.map {
                    it.competencyId
                }
            } else {
                emptyList()
            }
            // For example, three rows with ids 4 and 9 linked send [4, 9] as the linked list and
            // an empty second list.
            viewModel.updateLinkedCompetencies(
                args.observationId,
                args.observationNoteId,
                list,
                emptyList()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAttachCompetencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, is600Tablet)
        if (::viewModelFactory.isInitialized) {
            // The view model is taken from the activity's store, so it is shared with the other note screens.
            viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ObservationNoteViewModel3::class.java]
            run {
                // Uses a safe cast, so a host that is not MainActivity leaves the toolbar title
                // unchanged.
                val mainActivity = requireActivity() as? MainActivity
                mainActivity?.currentToolbarBinding()?.toolbar?.setTitle(getString(R.string.all_competencies))
                val themeColor = getThemeColorPair().first
                applyButtonColors(binding.buttonConfirmAttachCompetency, themeColor, isBorderless = true)
                // The label starts from quantity 0 with format argument 0 before any data arrives.
                binding.setItemCount(
                    context?.resources?.getQuantityString(R.plurals.item_count_competencies, 0, 0 as Int)
                )
                val itemDecoration = VerticalSpacingDecoration(resources.getDimension(R.dimen.dimens_16dp).toInt())
                binding.recycler.addItemDecoration(itemDecoration)
                binding.recycler.adapter = adapter
                binding.buttonConfirmAttachCompetency.setOnClickListener(this)
                // The button starts disabled; nothing in this file enables it.
                binding.buttonConfirmAttachCompetency.isEnabled = false
                viewModel.loading.observe(viewLifecycleOwner, AttachCompetencyProgressObserver(this))
                val errorEvent = viewModel.errorEvent
                // Each error event value is passed to the handler, created with this fragment and
                // 0.
                val handler = AttachCompetencyHandler(this, 0)
                errorEvent.observe(viewLifecycleOwner, Observer { value ->
                    handler.invoke(value)
                })
                val competencyViewModel = viewModel
                val observationId = navArgs.value.observationId
                // The observation id is written before the collector below starts.
                competencyViewModel.observationIdState.value = observationId
                // Collection is cancelled with the view lifecycle.
                viewLifecycleOwner.lifecycleScope.launch { CollectNotesLambda(this@AttachCompetencyFragment).collectNotes() }
            }
        }
    }
}
