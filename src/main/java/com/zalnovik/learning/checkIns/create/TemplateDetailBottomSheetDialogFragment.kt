/*
 * Shows a template's details in a bottom sheet, using the template from the navigation arguments
 * and section labels from the view model's localization map. The topic and guidance sections are
 * hidden when the template has none. The binding exists only between onCreateView and
 * onDestroyView, and all view work happens inside that window. Sheet sizing runs when the view is
 * created and again on each orientation change the fragment receives. Guidance state is collected
 * while the view is started, and each new success shows a notice and hands the file to the system
 * download manager.
 */
package com.zalnovik.learning.checkIns.create

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import io.noties.markwon.Markwon
import unnamed.GuidanceItemClickListener
import unnamed.GuidanceResourceAdapter
import unnamed.GuidelineUtil
import unnamed.TemplateDetailBottomSheetBinding
import unnamed.TemplateDetailBottomSheetArgs
import unnamed.TemplateViewModelProvider
import unnamed.TopicAdapter
import unnamed.dpToPx
import unnamed.TextFormatUtils.toTitleCaseForLocale
import androidx.lifecycle.ViewModelProvider
import unnamed.hide
import unnamed.show

class TemplateDetailBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set by the injection in onAttach, before any lifecycle step can read it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * Nullable so the view is released in onDestroyView; every binding!! below assumes the view
     * still exists.
     */
    private var binding: TemplateDetailBottomSheetBinding? = null
    
    /**
     * Built on first read by the initializer that TemplateViewModelProvider(this) supplies, then
     * reused for the fragment's lifetime.
     */
    val viewModel: CreateCheckInViewModel by lazy(TemplateViewModelProvider(this))

    private val navArgs: TemplateDetailBottomSheetArgs by navArgs()

    /**
     * A Markwon instance built from requireContext on first use, so it is only valid once the
     * fragment is attached; it is handed to TopicAdapter.
     */
    private val topicClickListener by lazy { Markwon.create(requireContext()) }
    
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before the base class
        // starts its own attach work.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    /**
     * Re-applies guideline percents and sheet height for the new orientation without rebuilding
     * the view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateLayoutForOrientation(isLandscape)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply to it.
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TemplateDetailBottomSheetBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Binds data-binding observers to the view lifecycle, so they stop once the view is
            // destroyed.
            setLifecycleOwner(viewLifecycleOwner)
        }
        
        return binding!!.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val template = navArgs.template

        // Safe calls yield null when the localization or its item map is absent, and likewise for
        // a missing key; every label below is read the same way.
        binding!!.actionView.text = viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.templateDetailsFlyout.flyoutHeaderLabel").toTitleCaseForLocale()

        // A null or an empty topic list both hide the whole topic section rather than showing an
        // empty list.
        if (!template.topics.isNullOrEmpty()) {
            binding!!.hintView.text = viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.templateDetailsFlyout.topicsLabel")
            binding!!.secondaryList.adapter = TopicAdapter(template.topics, topicClickListener)
        } else {
            binding!!.linearLayoutTopic.hide()
        }

        binding!!.scoreView.text = viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.templateDetailsFlyout.generalSettingsSectionLabel").toTitleCaseForLocale()
        binding!!.labelView.text = viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.templateDetailsFlyout.conversationNameLabel").toTitleCaseForLocale()
        binding!!.footerView.text = template.title

        binding!!.titleView.text = viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.templateDetailsFlyout.conversationDescriptionLabel").toTitleCaseForLocale()
        binding!!.subtitleView.text = template.description

        binding!!.dueDateView.text = viewModel.localization?.items?.get("Perf.Check-Ins.CreateConversationWizard.templateDetailsFlyout.suggestedFrequencyLabel").toTitleCaseForLocale()


        // Picks a localization key from the template's frequency. For example, Monthly reads the
        // ...Monthly key, and the text it maps to is shown in statusView.
        val frequency = viewModel.localization?.items?.get(
            when (template.frequency) {
                ConversationFrequency.Weekly -> "Perf.Check-Ins.conversationFequencyWeekly"
                ConversationFrequency.Biweekly -> "Perf.Check-Ins.conversationFequencyBiweekly"
                ConversationFrequency.Monthly -> "Perf.Check-Ins.conversationFequencyMonthly"
                ConversationFrequency.Quarterly -> "Perf.Check-Ins.conversationFequencyQuarterly"
                ConversationFrequency.AsNeeded -> "Perf.Check-Ins.conversationFequencyAsNeeded"
                else -> ""
            }
        )

        binding!!.statusView.text = frequency

        // Guidance works like topics: with no resources, the header and list are hidden together.
        if (!template.guidanceResources.isNullOrEmpty()) {
            binding!!.countView.text = viewModel.localization?.items?.get("Perf.Check-Ins.TemplateGuidancePanel.headerTitle")
            binding!!.primaryList.adapter = GuidanceResourceAdapter(
                template.guidanceResources, GuidanceItemClickListener(1, this, template)
            )
        } else {
            binding!!.linearLayoutGuidance.hide()
        }

        binding!!.icon.setOnClickListener  {
            dismiss()
        }

        // The first layout reads the current orientation from resources, because
        // onConfigurationChanged only reports later changes.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateLayoutForOrientation(isLandscape)

        // Opens the sheet fully expanded. If the dialog is not a BottomSheetDialog, the safe cast
        // gives null and nothing changes.
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels when
        // it drops below. collectLatest drops handling of an older state as soon as a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.guidanceState.collectLatest { state ->
                    withContext(Dispatchers.Main) {
                        when (state) {
                            is GuidanceState.Error -> {
                                binding!!.progressBarContainer.hide()
                                // An error hides the spinner and shows the message in a short
                                // toast.
                                Toast.makeText(requireContext(), state.errorMessage, Toast.LENGTH_SHORT).show()
                            }
                            GuidanceState.Loading -> {
                                binding!!.progressBarContainer.show()
                            }
                            is GuidanceState.Success -> {
                                binding!!.progressBarContainer.hide()
                                // Each success is handled once; a redelivered one enqueues no
                                // further system download.
                                if (state !== viewModel.lastHandledGuidance) {
                                    viewModel.lastHandledGuidance = state
                                    // The notice is the downloading_file string, a space, then the
                                    // name. With fileName "plan.pdf" it reads "<downloading_file
                                    // text> plan.pdf".
                                    viewModel.systemMessages.showNotice(requireContext(), getString(R.string.downloading_file) + " " + state.fileName)
                                    downloadFile(context = requireContext(), downloadUrl = state.data.downloadUrl, fileName = state.fileName)
                                }
                            }
                            // No state emitted yet, so the view is left unchanged.
                            null -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Guideline percents depend on orientation and two resource flags; with no activity attached,
     * both flags default to false.
     */
    private fun updateLayoutForOrientation(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(
            guidelineLeft = binding!!.guidelineLeft,
            guidelineRight = binding!!.guidelineRight,
            isLandscape = isLandscape,
            isTablet = isTablet,
            is600Tablet = is600Tablet
        )
        
        // The sheet view is found by Material's design_bottom_sheet id. If the dialog or sheet is
        // missing, only the guidelines change.
        dialog?.let { dialog ->
            val bottomSheet = dialog.findViewById<View>(MaterialR.id.design_bottom_sheet)

            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)

                try {
                    val layoutParams = sheet.layoutParams
                    val displayMetrics = DisplayMetrics()
                    (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                    // A first height of screen height minus 16dp, which stays in effect only when
                    // the window or its attributes are absent.
                    layoutParams.height = displayMetrics.heightPixels - requireContext().dpToPx(16)

                    // Explicitly set the height through Window attributes
                    dialog.window?.let { window ->
                        val params = window.attributes
                        params?.let {
                            it.gravity = Gravity.BOTTOM
                            // 95% of the screen height
                            it.height = (displayMetrics.heightPixels * 0.95).toInt()
                            // Keeps the sheet exactly as tall as its window, replacing the earlier
                            // minus-16dp value.
                            layoutParams.height = it.height
                            // Attributes must be assigned back to the window for the new gravity
                            // and height to take effect.
                            window.attributes = it
                        }
                    }
                    sheet.layoutParams = layoutParams
                    // Expands again after resizing, so the new height is shown in full.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } catch (e: Exception) {
                    // Sizing is best effort; failures are ignored
                }
            }
        }
    }

    /**
     * Builds a request with a title, a description and a notification that stays after completion,
     * saved under the public Downloads folder with the given name. After enqueue the system
     * service runs the download on its own, so it continues even if this fragment is dismissed.
     */
    private fun downloadFile(context: Context, downloadUrl: String, fileName: String) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val request = DownloadManager.Request(Uri.parse(downloadUrl))
            .setTitle(context.resources.getString(R.string.file_download))
            .setDescription(context.resources.getString(R.string.downloading_file))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
        manager.enqueue(request)
    }
}
