/*
 * Bottom sheet offering sort options for an observation's note list. onAttach injects the factory,
 * and onCreate applies the sheet style. onViewCreated sets the layout guidelines, gets the
 * activity-scoped ObservationViewModel, writes the observation id into its state and sets the
 * label and close action. It then starts ObservationNoteListFilterCollector for the view's
 * lifetime and opens the sheet fully expanded. The two ColorStateList tints are built lazily from
 * the first colour in sortLazy.
 */
package com.zalnovik.learning.observationChecklist.observationNotes

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AbstractEmptyStateBinding
import unnamed.GuidelineUtil
import unnamed.ObservationNoteListFilterBottomSheetFragmentArgs
import unnamed.ObservationNoteListFilterCollector
import unnamed.ObservationViewModel
import unnamed.FragmentLambda

class ObservationNoteListFilterBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ObservationViewModel
    private val args: ObservationNoteListFilterBottomSheetFragmentArgs by navArgs()
    lateinit var binding: AbstractEmptyStateBinding
    /**
     * Built from FragmentLambda(this, 2) cast to a pair supplier. Only its first value is read, by
     * both tint builders.
     */
    @Suppress("UNCHECKED_CAST")
    private val sortLazy by lazy(FragmentLambda(this,2) as () -> Pair<Int, Int>)
    /**
     * Each tint is built once, on first access, and reused afterwards.
     */
    val filterLazy: Lazy<ColorStateList> = lazy { cardBackgroundTint() }
    val dialogLazy: Lazy<ColorStateList> = lazy { radioButtonTint() }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Guidelines are set once in onViewCreated, so a rotation needs them recomputed here for
        // the new orientation.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) // Update guidelines
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_options, container, false, null)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
        val activity = requireActivity()
        // Scoped to the activity, so this sheet shares the instance, and the observation id
        // written below, with other fragments of that activity.
        viewModel = ViewModelProvider(activity, viewModelFactory)[ObservationViewModel::class.java]
        val observationObId = args.observationObId
        viewModel.observationObIdState.value = observationObId

        binding.setLabel(getString(R.string.res_sort_by))
        binding.imageView.setOnClickListener { dismiss() }


        viewLifecycleOwner.lifecycleScope.launch {
            // Given the view's lifecycle scope, so collection stops when the sheet's view is
            // destroyed.
            ObservationNoteListFilterCollector(this@ObservationNoteListFilterBottomSheetFragment).collect(this)
        }

        val dialog = dialog
        // Forcing STATE_EXPANDED opens the sheet at full height rather than at its peek height.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** A checked competency's card in a light shade of the theme colour, the others white. */
    private fun cardBackgroundTint(): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
        intArrayOf((sortLazy.first and 0x00FFFFFF) or 0x1F000000, android.graphics.Color.WHITE)
    )

    /** The checked radio button in the theme colour, the others black. */
    private fun radioButtonTint(): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
        intArrayOf(sortLazy.first, -0x1000000)
    )

    private fun updateGuidelines(isLandscape: Boolean) {
        // Without an attached activity, both tablet flags default to false.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false


        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, is600Tablet)
    }
}
