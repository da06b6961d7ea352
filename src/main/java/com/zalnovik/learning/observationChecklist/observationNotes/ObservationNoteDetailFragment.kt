package com.zalnovik.learning.observationChecklist.observationNotes

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.getThemeColors
import com.google.android.material.divider.MaterialDividerItemDecoration
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActionToSelectCompetency
import unnamed.CompetenciesObserver
import unnamed.CompetencyAdapterProvider
import unnamed.DebugLog
import unnamed.DimenUtils
import unnamed.FragmentCallbackLambdas
import unnamed.FragmentNoteDetailBinding
import unnamed.FragmentObserverLambdas
import unnamed.FragmentProducerLambdas
import unnamed.FragmentResultUtils
import unnamed.GuidelineUtils
import unnamed.LoadNoteCompetenciesLambda
import unnamed.ModelProvider
import unnamed.NavArgsLazyDelegate
import unnamed.NavigationUtils
import unnamed.NetworkUtilWrapper
import unnamed.ObservationNoteDetailFragmentArgs
import unnamed.ObservationNoteViewModel
import unnamed.SelectedCompetenciesResultListener
import unnamed.ThemeColorStore
import unnamed.ViewModelLazyDelegate
import unnamed.ViewUtils
import unnamed.setBtnTheme
import unnamed.showCustomScreenAlert
import androidx.databinding.DataBindingUtil

class ObservationNoteDetailFragment : Fragment(), View.OnClickListener {

    lateinit var binding: FragmentNoteDetailBinding

    @Inject
    lateinit var viewModelFactory: ModelProvider.Factory

    @Inject
    lateinit var networkUtilWrapper: NetworkUtilWrapper

    // View model scoped to the note detail navigation graph
    val viewModel: ObservationNoteViewModel by run {
        val factoryProducer = FragmentProducerLambdas(this, 1)
        // Lazy, so the navigation controller is only looked up on the first view model access,
        // once the fragment is attached to the graph.
        val backStackEntry = lazy {
            NavigationUtils.findNavController(this).getBackStackEntry(R.id.graph_observation_note_detail)
        }
        ViewModelLazyDelegate(
            ObservationNoteViewModel::class,
            { backStackEntry.value.viewModelStore },
            factoryProducer,
            { backStackEntry.value.defaultViewModelCreationExtras }
        )
    }

    val adapter by lazy(CompetencyAdapterProvider())

    var isInitialized = false

    val noteArgs: ObservationNoteDetailFragmentArgs by NavArgsLazyDelegate(ObservationNoteDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    val logTag: String = "NoteDetail"
    
    /**
     * Injection happens before super.onAttach so the factory and network helper are set before any
     * later lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactoryProvider.get()
            networkUtilWrapper = it.coreComponent.networkUtilWrapperProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note_detail, container, false, null)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model belongs to the graph's back stack entry and can outlive this fragment, so
        // its state is reset when the fragment is destroyed.
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val isTablet600 = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtils.setGuidelines(binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, isTablet600)

        // Everything below touches the view model, whose factory is only set in onAttach when the
        // app component exists; without it the screen is left unpopulated instead of crashing on
        // the uninitialised lateinit.
        if (this::viewModelFactory.isInitialized) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.observationNoteRepository.getNoteByObId(noteArgs.noteDetail.obId)
            }

            (requireActivity() as? MainActivity)?.let { act ->
                act.getMainBinding()?.toolbar?.title = getString(R.string.note_details)
            }

            val themeColor = getThemeColorPair().first
            binding.buttonSave.setBtnTheme(themeColor, true)
            binding.buttonAttachCompetency.setBtnTheme(themeColor)
            binding.buttonManageCompetency.setBtnTheme(themeColor)

            binding.layoutNoteItem.textViewAuthor.text = noteArgs.noteDetail.author
            binding.layoutNoteItem.textViewNote.text = noteArgs.noteDetail.text

            // A blank note text means the note holds only a video, so a placeholder is shown in
            // italic, disabled-coloured text instead.
            if (noteArgs.noteDetail.text.isNotBlank()) {
                binding.layoutNoteItem.textViewNote.text = noteArgs.noteDetail.text
            } else {
                binding.layoutNoteItem.textViewNote.text = context?.getString(R.string.video_note_only)
                binding.layoutNoteItem.textViewNote.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
                context?.let { binding.layoutNoteItem.textViewNote.setTextColor(it.getColor(R.color.disabled_text_color)) } // Display note in disabled color
            }

            binding.layoutNoteItem.textViewDate.text = noteArgs.noteDetail.date
            ViewUtils.hide(binding.layoutNoteItem.imageViewMoreOptions)

            // The attachment row gets a click listener only when there is a file name; otherwise
            // the listener is cleared and the row hidden.
            if (noteArgs.noteDetail.fileName.isNullOrEmpty().not()) {
                ViewUtils.show(binding.layoutAttachment)
                binding.textViewFileName.text = noteArgs.noteDetail.fileName
                binding.textViewFileName.setTextColor(getThemeColorPair().first)
                binding.imageViewAttachment.setImageResource(R.drawable.ic_attachment_video)
                ViewUtils.hide(binding.imageViewDelete)
                binding.layoutAttachment.setOnClickListener(this)
            } else {
                binding.layoutAttachment.setOnClickListener(null)
                ViewUtils.hide(binding.layoutAttachment)
            }

            binding.buttonSave.setOnClickListener(this)
            binding.buttonManageCompetency.setOnClickListener(this)
            binding.buttonAttachCompetency.setOnClickListener(this)
            // With no linked competencies only the attach button is offered; once any exist, the
            // manage button replaces it.
            if (noteArgs.noteDetail.linkedCompetencies.isEmpty()) {
                ViewUtils.show(binding.attachCompetencyLayout)
                ViewUtils.hide(binding.manageCompetencyLayout)
            } else {
                ViewUtils.hide(binding.attachCompetencyLayout)
                ViewUtils.show(binding.manageCompetencyLayout)
            }

            val dividerItemDecoration = MaterialDividerItemDecoration(requireContext(), null, MaterialDividerItemDecoration.VERTICAL)
            dividerItemDecoration.let { divider ->
                divider.dividerColor = requireContext().getColor(R.color.progress_track_grey_color)
                // One dp converted to pixels; falls back to 2 px when no activity is available.
                divider.dividerThickness = (activity?.let { DimenUtils.dpToPx(it, 1) }
                    ?: 2) // thickness is the width of the divider line
                // No divider is drawn after the last competency row.
                divider.isLastItemDecorated = false
            }
            binding.recyclerViewCompetencies.addItemDecoration(dividerItemDecoration)
            binding.recyclerViewCompetencies.adapter = adapter

            viewModel.observationNote.observe(viewLifecycleOwner, FragmentObserverLambdas(this, 3))

            viewModel.selectedChecklistId.value = noteArgs.checklistId

            viewLifecycleOwner.lifecycleScope.launch(block = LoadNoteCompetenciesLambda(this, null))

            // Listen for the competency ids picked on the selection screen
            FragmentResultUtils.setFragmentResultListener(
                this,
                "key_selected_competency_ids",
                SelectedCompetenciesResultListener(this)
            )

            viewModel.competenciesToSet.observe(viewLifecycleOwner, CompetenciesObserver(this))
        }
    }

    /**
     * Saved theme colours take precedence; otherwise the first and third colours of the current
     * user's theme are used.
     */
    fun getThemeColorPair(): Pair<Int, Int> = ThemeColorStore.getSavedThemeColors() ?: run {
        val theme = viewModel.currentUser.theme.target
        val themeColors = getThemeColors(theme, requireContext())
        Pair(themeColors.first, themeColors.third)
    }

    suspend fun openAttachment() {
        val dbNote = viewModel.observationNoteRepository.getNoteByObId(noteArgs.noteDetail.obId)
        val attachmentPath = dbNote?.attachmentPath

        // No local copy of the attachment: download it when online
        if (attachmentPath.isNullOrEmpty() || !File(attachmentPath).exists()) {
            val attachmentUrl = noteArgs.noteDetail.attachmentUrl
            val fileName = noteArgs.noteDetail.attachmentUrl
            if (networkUtilWrapper.isConnected() && attachmentUrl != null && fileName != null) {
                viewModel.downloadAttachment(noteArgs.noteDetail, FragmentCallbackLambdas(this, 1))
            } else {
                ViewUtils.showSnackbar(R.string.alert_message_network_connection_lost, binding.root)
            }
        } else {
            // The authority passed here is the package name and must match the authority of the
            // FileProvider declared in the manifest, or getUriForFile throws.
            val fileUri = context?.let {
                FileProvider.getUriForFile(
                    it,
                    it.packageName,
                    File(attachmentPath)
                )
            }
            if (fileUri != null) {
                // show the document with an Intent
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(
                    fileUri, context?.contentResolver?.getType(fileUri)
                )
                // Lets the receiving viewer app read the content URI, which it could not open
                // otherwise.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // startActivity throws when no installed app handles this type, which is reported
                // with an alert instead.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    this@ObservationNoteDetailFragment.showCustomScreenAlert(R.string.app_not_found)
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Both buttons open the same competency selection screen for this checklist and note.
            R.id.buttonManageCompetency, R.id.buttonAttachCompetency -> {
                val action = ActionToSelectCompetency(noteArgs.checklistId, noteArgs.noteDetail)
                NavigationUtils.findNavController(this).navigate(action)
            }

            // Launched in the view's lifecycle scope, so the lookup or download is cancelled if
            // the view is destroyed.
            R.id.layoutAttachment -> viewLifecycleOwner.lifecycleScope.launch {
                openAttachment()
            }


            R.id.buttonSave -> {
                // Both the full current selection and the ids dropped from the original links are
                // sent, so the save can add and remove links in one call.
                this.viewModel.editNoteInfo(
                    noteArgs.checklistId,
                    noteArgs.noteDetail.noteId,
                    getSelectedCompetencyIds(),
                    getRemovedCompetencyIds()
                )

            }
        }
    }


    /**
     * A null selection is treated as nothing selected.
     */
    fun getSelectedCompetencyIds(): List<Int> = viewModel.selectedCompetencies?.map { it.competencyId } ?: (emptyList())


    /**
     * Retrieves the IDs of removed competencies based on the comparison between previously selected competencies
     * and the currently selected competencies.
     *
     * @return A list of competency IDs that have been removed.
     */
    private fun getRemovedCompetencyIds(): List<Int> {
        // Store the final result
        var result = emptyList<Int>()

        // Store the retrieved competency IDs
        val previousSelectedIds = noteArgs.noteDetail.linkedCompetencies
        val currentSelectedIds = getSelectedCompetencyIds()

        // Log previous and current selected IDs for debugging purposes
        DebugLog.log("$logTag, ObservationNoteDetailFragment -> (getRemovedCompetencyIds) previousSelectedIds : $previousSelectedIds")
        DebugLog.log("$logTag, ObservationNoteDetailFragment -> (getRemovedCompetencyIds) currentSelectedIds : $currentSelectedIds")

        // Check if there are previously selected IDs
        if (previousSelectedIds.isNotEmpty()) {
            // Determine the removed competencies by subtracting the current selection from the previous selection
            result = previousSelectedIds.subtract(currentSelectedIds.toSet()).toList()
        }

        // Log the removed IDs for debugging purposes
        DebugLog.log("$logTag, ObservationNoteDetailFragment -> (getRemovedCompetencyIds)result : $result")

        // Example: previously linked [3, 5, 7] and currently selected [5] give [3, 7]; duplicates
        // collapse because subtract works on sets, and an empty previous list always gives an
        // empty result.
        return result
    }


}
