/*
 * Offers a choice between photos and videos in a bottom sheet, handing each choice to its own
 * click listener. onCreateView checks the four required children in order and builds the binding
 * from them, or throws with the resource name of the first one that is missing. onViewCreated
 * places the guidelines for the current orientation, attaches the listeners and shows the sheet
 * fully expanded. Orientation changes move the guidelines again, and the binding is cleared in
 * onDestroyView.
 */
package com.zalnovik.learning.goals

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.zalnovik.learning.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.PhotosSelectedClickListener
import unnamed.AttachmentOptionBottomSheetBinding
import unnamed.GuidelineUtil
import unnamed.VideosSelectedClickListener
import androidx.viewbinding.ViewBindings

/**
 * Sheet for choosing the attachment type. Its option rows are the two LinearLayoutCompat children
 * of the layout.
 */
class AttachmentOptionBottomSheetFragment: BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    var _binding: AttachmentOptionBottomSheetBinding? = null
    private val binding get() = _binding!!

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the sheet theme in onCreate so it applies when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_attachment_option_bottom_sheet, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.guidelineLeft
        // Each nested check records its id first, so if linearLayoutVideos alone is missing, the
        // error names linearLayoutVideos.
        val guidelineLeft = ViewBindings.findChildViewById<View>(view, id) as Guideline?
        if (guidelineLeft != null) {
            id = R.id.guidelineRight
            val guidelineRight = ViewBindings.findChildViewById<View>(view, id) as Guideline?
            if (guidelineRight != null) {
                id = R.id.linearLayoutPhotos
                val linearLayoutPhotos = ViewBindings.findChildViewById<View>(view, id) as LinearLayoutCompat?
                if (linearLayoutPhotos != null) {
                    id = R.id.linearLayoutVideos
                    val linearLayoutVideos = ViewBindings.findChildViewById<View>(view, id) as LinearLayoutCompat?
                    if (linearLayoutVideos != null) {
                        // Built only when all four children exist, with the root cast to
                        // ConstraintLayout.
                        _binding = AttachmentOptionBottomSheetBinding(
                            view as ConstraintLayout,
                            guidelineLeft,
                            guidelineRight,
                            linearLayoutPhotos,
                            linearLayoutVideos
                        )
                        return binding.root
                    }
                }
            }
        }
        // Gives the resource name of the first missing child for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep a destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateGuidelines(isLandscape =  resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Photos uses PhotosSelectedClickListener with this sheet and 1, while Videos takes only
        // the sheet.
        binding.linearLayoutPhotos.setOnClickListener(PhotosSelectedClickListener(this, 1))
        binding.linearLayoutVideos.setOnClickListener(VideosSelectedClickListener(this))
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Reads the tablet flags from the activity's resources, treating them as false when detached,
     * and passes them to GuidelineUtil with the orientation.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet)?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet)?: false
        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft,
            binding.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }
}
