/*
 * Offers two alignment options in a bottom sheet and reports the chosen one to the parent fragment
 * manager under "ALIGN_GOAL_OPTION", with the choice stored under "OPTION". onCreateView checks
 * each required child of the layout in turn and builds the binding from them, or throws with the
 * name of the first child that is missing. onViewCreated places the guidelines, wires the two
 * option rows and the close button, and opens the sheet fully expanded. Orientation changes move
 * the guidelines again, and the binding is cleared when the view is destroyed.
 */
package com.zalnovik.learning.goals

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.zalnovik.learning.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import unnamed.AlignGoalOptionBottomSheetBinding
import unnamed.GoalSheetClickListener
import unnamed.GuidelineUtil

/**
 * The goal form's alignment options: Edit alignment (the align screen again) or Remove alignment, handed back
 * to the form as "ALIGN_GOAL_OPTION" ("EDIT" / "REMOVE"); close (X) changes nothing.
 */
class AlignGoalOptionBottomSheetDialogFragment: BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var _binding: AlignGoalOptionBottomSheetBinding? = null
    private val binding get() = _binding!!

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the filter_generic_style theme to the sheet dialog. It must be set in onCreate,
        // before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_align_goal_option_bottom_sheet, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.buttonClose
        // Each nested check assigns its view's id to id before looking it up, so a missing view
        // leaves id pointing at it. For example, if textViewTitle is absent, id is
        // R.id.textViewTitle when control falls through to the throw.
        val buttonClose = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
        if (buttonClose != null) {
            id = R.id.frameLayoutRecyclerView
            // The frame layout must be present, but it is not kept in the binding; the same holds
            // for layoutTop and textViewTitle below.
            if ((ViewBindings.findChildViewById<View>(view, id) as FrameLayout?) != null) {
                id = R.id.guidelineLeft
                val guidelineLeft = ViewBindings.findChildViewById<View>(view, id) as Guideline?
                if (guidelineLeft != null) {
                    id = R.id.guidelineRight
                    val guidelineRight = ViewBindings.findChildViewById<View>(view, id) as Guideline?
                    if (guidelineRight != null) {
                        id = R.id.layoutTop
                        if ((ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) != null) {
                            id = R.id.textViewEditAlignment
                            val textViewEditAlignment = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                            if (textViewEditAlignment != null) {
                                id = R.id.textViewRemoveAlignment
                                val textViewRemoveAlignment = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                                if (textViewRemoveAlignment != null) {
                                    id = R.id.textViewTitle
                                    if ((ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) != null) {
                                        id = R.id.topView
                                        val topView = ViewBindings.findChildViewById<View>(view, id)
                                        if (topView != null) {
                                            // Built only after every required child is found, and
                                            // the root is assumed to be a ConstraintLayout.
                                            _binding = AlignGoalOptionBottomSheetBinding(
                                                view as ConstraintLayout,
                                                buttonClose,
                                                guidelineLeft,
                                                guidelineRight,
                                                textViewEditAlignment,
                                                textViewRemoveAlignment,
                                                topView
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Places the guidelines for the orientation the sheet opens in.
        updateGuidelines(isLandscape =  resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        binding.textViewEditAlignment.setOnClickListener { choose("EDIT") }
        binding.textViewRemoveAlignment.setOnClickListener { choose("REMOVE") }
        // Close is handled by GoalSheetClickListener with this sheet and 0, and sets no result
        // here.
        binding.buttonClose.setOnClickListener(GoalSheetClickListener(this, 0))
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Tablet flags are false when detached, and the binding must exist when this runs.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet)?: false
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet)?: false
        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft,
            binding.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    /** Hands the option back to the form and closes the sheet. */
    private fun choose(option: String) {
        // The result goes to the parent fragment manager, where the form's listener for this key
        // receives it. It is set before dismiss so that it is stored before the sheet goes away.
        parentFragmentManager.setFragmentResult("ALIGN_GOAL_OPTION", bundleOf("OPTION" to option))
        dismiss()
    }
}
