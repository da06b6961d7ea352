/*
 * Shows a bottom-sheet markdown editor that starts from the markdown in its navigation arguments
 * and sends every edit to a view model shared across the check-ins navigation graph. Dependencies
 * are copied from the app component in onAttach. onViewCreated then sizes the sheet to a fraction
 * of the screen height, wires the editor and its styles bar, starts a collector and loads the
 * meeting note when a conversation id is given. Each resume creates a keyboard listener that shows
 * the styles bar only while the keyboard is visible, and each pause unregisters it. The editor is
 * enabled only while connectivity reports connected.
 */
package com.zalnovik.learning.checkIns.personalNote

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import android.view.MotionEvent
import unnamed.BottomSheetShowListener
import unnamed.GuidelineUtil
import unnamed.KeyboardVisibilityListener
import unnamed.MarkdownBottomSheetFragmentArgs
import unnamed.MarkdownChangeIgnorer
import unnamed.MarkdownChangeListener
import unnamed.MarkdownSheetBinding
import unnamed.MarkdownSheetLaunchBlock
import unnamed.MeetingNoteViewModel
import unnamed.NetworkConnectivityLiveData
import unnamed.dpToPx
import unnamed.hide
import unnamed.show
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels

class MarkdownBottomSheetFragment : BottomSheetDialogFragment(), MarkdownChangeListener {
    /**
     * Holds the listener made in onResume so that onPause can unregister it; it stays null until
     * the first resume.
     */
    var connectivityMonitor: KeyboardVisibilityListener? = null

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val navArgs by navArgs<MarkdownBottomSheetFragmentArgs>()
    lateinit var binding: MarkdownSheetBinding

    /**
     * Scoped to the navigationCheckIns graph, so other destinations in that graph get the same
     * instance; the factory must be set before first access, which onAttach does.
     */
    val viewModel: MeetingNoteViewModel by navGraphViewModels(R.id.navigationCheckIns) { viewModelFactory }

    /**
     * Called by the editor for each markdown change once this fragment is its listener.
     */
    override fun onMarkdownChanged(md: String) {
        viewModel.setMarkDownString(md)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the component is null, both lateinit fields stay unset and the first use of viewModel
        // or networkConnectivityLiveData throws.
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
            networkConnectivityLiveData = it.networkConnectivityLiveData.get()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MarkdownSheetBinding.inflate(inflater, container, false)
        binding.editText.setVerticalScrollBarEnabled(true)
        binding.editText.setMovementMethod(ScrollingMovementMethod())
        binding.editText.setOnTouchListener { v, event ->
            // The editor scrolls itself: the sheet may not take the gesture until it ends.
            v.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            // Returning false leaves the event unconsumed, so the EditText still handles it
            // itself.
            false
        }

        return binding.root
    }

    override fun onPause() {
        // Unregistering here pairs with the new listener made on every resume, so listeners don't
        // pile up across pause and resume cycles.
        connectivityMonitor?.unregister()
        super.onPause()
    }

    override fun onResume() {
        activity?.run {
            // The callback touches binding, which onCreateView has already set by the time the
            // fragment resumes.
            connectivityMonitor = KeyboardVisibilityListener(
                this,
                { isVisible -> if (isVisible) binding.stylesBar.show() else binding.stylesBar.hide() }
            )
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            try {
                val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
                val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
                // Example: a tablet in landscape uses 0.85, so on a display 2000 px tall the sheet
                // becomes 1700 px; a phone gets 0.95, or 1900 px.
                val targetToScreenRatio = if (isTablet || is600Tablet) {
                    if (isLandscape) 0.85 else 0.54
                } else {
                    0.95
                }
                val layoutParams = bottomSheet.layoutParams
                val displayMetrics = DisplayMetrics()
                (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val bottomMarginInPixels =
                    requireContext().dpToPx(16)
                // This screen-minus-16dp height is kept only when the dialog window or its
                // attributes are null; otherwise the ratio height below replaces it.
                layoutParams.height = displayMetrics.heightPixels - bottomMarginInPixels
                dialog?.window?.let { window ->
                    window.attributes?.run {
                        gravity = Gravity.BOTTOM
                        layoutParams.height =
                            (displayMetrics.heightPixels * targetToScreenRatio).toInt()
                        height = layoutParams.height
                        window.attributes = this
                    }
                }
                bottomSheet.layoutParams = layoutParams
                // Expanded so the sheet opens at the height set above rather than a collapsed
                // peek.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } catch (exception: Exception) {
                // Sizing the sheet is best effort; failures leave the default layout.
            }
        }

        binding.editText.setupMarkwon(
            MarkdownChangeIgnorer(), MarkdownChangeIgnorer(), requireContext()
        )

        // The initial text comes from the navigation argument and is parsed into spans before
        // being set on the editor.
        val initialSpanned =
            binding.editText.buildSpanned(navArgs.markdownString)
        binding.editText.markwonInstance
            .setParsedMarkdown(binding.editText, initialSpanned)
        binding.editText.setStylesBar(binding.stylesBar)
        binding.editText.onMdChangeListener = this
        binding.editText.postDelayed({ binding.editText.onMdChangeListener = this }, 150)

        // Launched in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { MarkdownSheetLaunchBlock(this@MarkdownBottomSheetFragment).collect() }
        // Without a conversation id no note is loaded, and the view model keeps whatever state it
        // already holds.
        navArgs.conversationId?.let { conversationId ->
            viewModel.loadMeetingNote(
                navArgs.meetingId,
                conversationId
            )
        }
        // Bound to the view lifecycle; editing is switched off whenever connectivity reports
        // false.
        networkConnectivityLiveData.observe(
            viewLifecycleOwner,
            Observer { connected -> binding.editText.isEnabled = connected }
        )
    }

    /**
     * Reads binding, so it can run only after onCreateView; a configuration change arriving before
     * that would hit an uninitialized lateinit.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding.startGuideline, binding.endGuideline, isLandscape, isTablet, is600Tablet
        )
    }
}
