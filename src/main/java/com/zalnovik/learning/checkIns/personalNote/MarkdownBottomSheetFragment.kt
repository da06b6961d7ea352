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
import unnamed.BottomSheetShowListener
import unnamed.DelayedEditorAction
import unnamed.EditorTouchListener
import unnamed.GuidelineUtil
import unnamed.KeyboardToggleHandler
import unnamed.KeyboardVisibilityListener
import unnamed.MarkdownBottomSheetFragmentArgs
import unnamed.MarkdownChangeListener
import unnamed.MarkdownSheetBinding
import unnamed.MarkdownSheetLaunchBlock
import unnamed.MarkwonConfigCallback
import unnamed.MeetingNoteViewModel
import unnamed.NetworkConnectivityLiveData
import unnamed.NetworkStatusHandler
import unnamed.NoOpFunction1
import unnamed.ValueObserver
import unnamed.ViewModelLazyProvider
import unnamed.convertDpToPx
import unnamed.lifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider

/**
 * Bottom sheet for editing a note's markdown. Edits are mirrored into the shared
 * MeetingNoteViewModel as the user types.
 */
class MarkdownBottomSheetFragment : BottomSheetDialogFragment(), MarkdownChangeListener {
    var connectivityMonitor: KeyboardVisibilityListener? = null

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val navArgs by navArgs<MarkdownBottomSheetFragmentArgs>()
    lateinit var binding: MarkdownSheetBinding

    private val viewModel: MeetingNoteViewModel by lazy(ViewModelLazyProvider(this, 1))

    override fun onMarkdownChanged(md: String) {
        viewModel.setMarkDownString(md)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    /**
     * Dependencies are filled by hand from LearningApp.component. If the component is null, both
     * lateinit fields stay unset, and the first read in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LearningApp.component?.run {
            viewModelFactory = viewModelFactoryProvider.get()
            networkConnectivityLiveData = learnerComponent.networkConnectivityProvider.get()
            userProvider.get()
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
        binding.markdownEditor.setVerticalScrollBarEnabled(true)
        binding.markdownEditor.setMovementMethod(ScrollingMovementMethod())
        binding.markdownEditor.setOnTouchListener(EditorTouchListener(this))

        return binding.root
    }

    /**
     * Each resume builds a fresh keyboard listener and each pause unregisters it, so a listener
     * exists only while the sheet is in the foreground.
     */
    override fun onPause() {
        connectivityMonitor?.unregister()
        super.onPause()
    }

    override fun onResume() {
        activity?.run {
            connectivityMonitor = KeyboardVisibilityListener(
                this,
                KeyboardToggleHandler(this@MarkdownBottomSheetFragment, 2)
            )
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // This only runs when the dialog holds Material's bottom sheet container. Otherwise the
        // sheet keeps its default size.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            try {
                val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
                val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
                // This is the share of screen height the sheet takes. On a 2000 px tall screen: a
                // phone gets 1900 px, a tablet in portrait 1080 px, and a tablet in landscape 1700
                // px.
                val targetToScreenRatio = if (isTablet || is600Tablet) {
                    if (isLandscape) 0.85 else 0.54
                } else {
                    0.95
                }
                val layoutParams = bottomSheet.layoutParams
                val displayMetrics = DisplayMetrics()
                (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val bottomMarginInPixels =
                    requireContext().convertDpToPx(16)
                // This margin-based height only stands when the dialog has no window or
                // attributes. Otherwise the ratio-based height below replaces it.
                layoutParams.height = displayMetrics.heightPixels - bottomMarginInPixels
                dialog?.window?.let { window ->
                    window.attributes?.run {
                        gravity = Gravity.BOTTOM
                        // The same height goes to both the sheet and the window, so the two agree.
                        layoutParams.height =
                            (displayMetrics.heightPixels * targetToScreenRatio).toInt()
                        height = layoutParams.height
                        window.attributes = this
                    }
                }
                bottomSheet.layoutParams = layoutParams
                behavior.L(3)
            } catch (exception: Exception) {
                // Sizing the sheet is best effort; failures leave the default layout.
            }
        }

        // Markwon is configured before the initial text is built and set, since those steps use
        // the editor's Markwon instance.
        binding.markdownEditor.setupMarkwon(
            NoOpFunction1(), MarkwonConfigCallback(), requireContext()
        )

        val initialSpanned =
            binding.markdownEditor.buildSpanned(navArgs.markdownString)
        binding.markdownEditor.markwonInstance
            .setSpanned(binding.markdownEditor, initialSpanned)
        binding.markdownEditor.setStylesBar(binding.styleBar)
        binding.markdownEditor.setOnMdChangeListener(this)
        binding.markdownEditor.postDelayed(DelayedEditorAction(this, 0), 150)

        viewLifecycleOwner.lifecycleCoroutineScope.launch(block = MarkdownSheetLaunchBlock(this, null))
        // An existing note is loaded only when a conversation id is present. Without one, the
        // editor starts from the markdown passed in navArgs.
        navArgs.conversationId?.let { conversationId ->
            viewModel.loadMeetingNote(
                navArgs.meetingId,
                conversationId
            )
        }
        // This is tied to the view lifecycle, so updates stop when the view is destroyed even if
        // the dialog fragment lives on.
        networkConnectivityLiveData.observe(
            viewLifecycleOwner,
            ValueObserver(NetworkStatusHandler(this, 1))
        )
    }

    /**
     * This reads binding, so calling it before onCreateView has run throws.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.adjustGuidelines(
            binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, is600Tablet
        )
    }
}
