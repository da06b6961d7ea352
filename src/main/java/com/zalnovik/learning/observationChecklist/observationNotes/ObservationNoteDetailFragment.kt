/*
 * Shows one observation note taken from the navigation arguments (author, text, date, an optional
 * video attachment and its linked competencies) and lets the user open the attachment, go to
 * competency management and save the competency links. Dependencies come from
 * LearningApp.component in onAttach, and the view model lives in the graph's back stack entry, so
 * every destination inside that graph gets the same instance. Setup in onViewCreated runs only
 * when injection succeeded. On Save, the ids currently held in viewModel.competencies and the ids
 * dropped from the original linkedCompetencies are passed together to updateLinkedCompetencies.
 */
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
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import unnamed.AnyItemSelectedListener
import unnamed.CompetencyAdapter
import unnamed.FragmentNoteDetailBinding
import unnamed.GuidelineUtil
import unnamed.ManageCompetenciesAction
import unnamed.NetworkUtilWrapper
import unnamed.NoteResultHandler
import unnamed.ObservationNoteDetailFragmentArgs
import unnamed.ObservationNoteViewModel3
import unnamed.ThemeColorCache
import unnamed.applyButtonColors
import unnamed.collectCompetencies
import unnamed.hide
import unnamed.show
import unnamed.showSnackbar

/**
 * Acts as its own click listener, so every clickable view is routed through onClick by its id.
 */
class ObservationNoteDetailFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before that throws, as with any lateinit property.
     */
    lateinit var binding: FragmentNoteDetailBinding

    /**
     * Both injected fields are set in onAttach only when LearningApp.component is non-null;
     * otherwise they stay uninitialized, which is why later code checks viewModelFactory's
     * isInitialized.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkUtilWrapper: NetworkUtilWrapper

    // View model scoped to the note detail navigation graph
    val viewModel: ObservationNoteViewModel3 by run {
        // The factory is read only when the view model is first created, so onAttach must have
        // assigned it by then.
        val factoryProducer = { viewModelFactory }
        // Resolved lazily because the nav controller is only reachable once the fragment sits in a
        // NavHost; getBackStackEntry throws if the graph is not on the back stack.
        val backStackEntry = lazy {
            NavHostFragment.findNavController(this).getBackStackEntry(R.id.graph_observation_note_detail)
        }
        // Store and creation extras both come from the graph's entry, so the instance survives
        // moving between destinations in that graph.
        ViewModelLazy(
            ObservationNoteViewModel3::class,
            { backStackEntry.value.viewModelStore },
            factoryProducer,
            { backStackEntry.value.defaultViewModelCreationExtras }
        )
    }

    // The note's linked competencies, shown checked; unchecking one drops it from the note on Save (as add note's list).
    val adapter by lazy {
        // Example: with [A, B], checking C gives [A, B, C], checking A again stays [A, B] through
        // distinct, and unchecking B gives [A]. While competencies is null, toggles leave it null.
        // The third callback argument is ignored.
        CompetencyAdapter({ competency, checked, _ ->
            viewModel.competencies = viewModel.competencies?.let { list ->
                if (checked) (list + competency).distinct() else list - competency
            }
        }, getThemeColorPair())
    }

    var isInitialized = false

    /**
     * Throws if the fragment was created without an arguments bundle.
     */
    val noteArgs: ObservationNoteDetailFragmentArgs by NavArgsLazy(ObservationNoteDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Prefix written at the start of each Timber line in getRemovedCompetencyIds.
     */
    val logTag: String = "NoteDetail"
    
    /**
     * Injection happens before super.onAttach, so the fields are ready before any lifecycle
     * callback that follows.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
            networkUtilWrapper = it.networkUtilWrapper.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoteDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model belongs to the graph's back stack entry and can outlive this fragment, so
        // its state is reset when the fragment is destroyed other than for a configuration change.
        if (this::viewModelFactory.isInitialized && activity?.isChangingConfigurations != true) {
            viewModel.reset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Both device-class flags fall back to false when the fragment has no activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val isTablet600 = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, isTablet600)

        if (this::viewModelFactory.isInitialized) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.observationNoteRepository.getNoteByObId(noteArgs.noteDetail.obId)
            }

            (requireActivity() as? MainActivity)?.let { act ->
                act.currentToolbarBinding()?.toolbar?.title = getString(R.string.note_details_option)
            }

            val themeColor = getThemeColorPair().first
            applyButtonColors(binding.buttonSave, themeColor, true)
            applyButtonColors(binding.buttonAttachCompetency, themeColor)
            applyButtonColors(binding.buttonManageCompetency, themeColor)

            binding.layoutNoteItem.textViewAuthor.text = noteArgs.noteDetail.author
            binding.layoutNoteItem.textViewNote.text = noteArgs.noteDetail.text

            // Text that is empty or only whitespace counts as a video-only note and is replaced by
            // a placeholder in italics.
            if (noteArgs.noteDetail.text.isNotBlank()) {
                binding.layoutNoteItem.textViewNote.text = noteArgs.noteDetail.text
            } else {
                binding.layoutNoteItem.textViewNote.text = context?.getString(R.string.video_note_only)
                binding.layoutNoteItem.textViewNote.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
                context?.let { binding.layoutNoteItem.textViewNote.setTextColor(it.getColor(R.color.disabled_text_color)) } // Display note in disabled color
            }

            binding.layoutNoteItem.textViewDate.text = noteArgs.noteDetail.date
            binding.layoutNoteItem.imageViewMoreOptions.hide()

            // The attachment row appears only when fileName is neither null nor empty. Its delete
            // icon is hidden because this screen does not remove attachments.
            if (noteArgs.noteDetail.fileName.isNullOrEmpty().not()) {
                binding.layoutAttachment.show()
                binding.textViewFileName.text = noteArgs.noteDetail.fileName
                binding.textViewFileName.setTextColor(getThemeColorPair().first)
                binding.imageViewAttachment.setImageResource(R.drawable.ic_attachment_video)
                binding.imageViewDelete.hide()
                binding.layoutAttachment.setOnClickListener(this)
            } else {
                // Clearing the listener keeps the hidden row from handling a click.
                binding.layoutAttachment.setOnClickListener(null)
                binding.layoutAttachment.hide()
            }

            binding.buttonSave.setOnClickListener(this)
            binding.buttonManageCompetency.setOnClickListener(this)
            binding.buttonAttachCompetency.setOnClickListener(this)
            // The two layouts are alternatives: attach when nothing is linked yet, manage
            // otherwise. Both buttons lead to the same destination in onClick.
            if (noteArgs.noteDetail.linkedCompetencies.isEmpty()) {
                binding.attachCompetencyLayout.show()
                binding.manageCompetencyLayout.hide()
            } else {
                binding.attachCompetencyLayout.hide()
                binding.manageCompetencyLayout.show()
            }

            val dividerItemDecoration = MaterialDividerItemDecoration(requireContext(), null, MaterialDividerItemDecoration.VERTICAL)
            dividerItemDecoration.let { divider ->
                divider.dividerColor = requireContext().getColor(R.color.progress_track_grey_color)
                // Rounds one density unit to pixels, for example density 2.625 gives 3.125, which
                // truncates to 3 px. The value is 2 when there is no activity.
                divider.dividerThickness = (activity?.let { (it.resources.displayMetrics.density + 0.5f).toInt() }
                    ?: 2) // thickness is the width of the divider line
                // No line is drawn below the last competency row.
                divider.isLastItemDecorated = false
            }
            binding.recyclerViewCompetencies.addItemDecoration(dividerItemDecoration)
            binding.recyclerViewCompetencies.adapter = adapter

            viewModel.errorEvent.observe(viewLifecycleOwner, Observer(NoteResultHandler(this)))

            // Passes the observation id from the arguments to the shared view model.
            viewModel.observationIdState.value = noteArgs.observationObId

            // Collection runs in the view's lifecycle scope and is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { collectCompetencies() }

            // Listen for the competency ids picked on the selection screen
            setFragmentResultListener("key_selected_competency_ids", AnyItemSelectedListener(this))
        }
    }

    /**
     * A cached pair wins; otherwise the pair is built from the first and third theme colours of
     * the current user's theme. Needs an attached context because of requireContext.
     */
    fun getThemeColorPair(): Pair<Int, Int> = ThemeColorCache.colors ?: run {
        val theme = viewModel.currentUser.theme.target
        val themeColors = getThemeColors(theme, requireContext())
        Pair(themeColors.first, themeColors.third)
    }

    /**
     * Looks up the stored note by obId and opens its local file if the path exists on disk.
     * Otherwise it downloads the file when online, provided the URL and file name are both
     * present.
     */
    suspend fun openAttachment() {
        val dbNote = viewModel.observationNoteRepository.getNoteByObId(noteArgs.noteDetail.obId)
        val attachmentPath = dbNote?.attachmentPath

        // No local copy of the attachment: download it when online
        if (attachmentPath.isNullOrEmpty() || !File(attachmentPath).exists()) {
            val attachmentUrl = noteArgs.noteDetail.attachmentUrl
            val fileName = noteArgs.noteDetail.fileName
            if (networkUtilWrapper.isConnected() && attachmentUrl != null && fileName != null) {
                // The download's failure message (NoteCallbackLambda's kind 1).
                viewModel.downloadAttachment(noteArgs.noteDetail) {
                    showSnackbar(R.string.could_not_download_file, binding.root)
                }
            } else {
                // Shown both when offline and when the URL or file name is missing.
                showSnackbar(R.string.network_connection_lost, binding.root)
            }
        } else {
            val fileUri = context?.let {
                // The provider authority is the package name, so the file must lie in a path
                // configured for that provider, or FileProvider throws.
                FileProvider.getUriForFile(
                    it,
                    it.packageName,
                    File(attachmentPath)
                )
            }
            // When the context is gone, fileUri is null and the click does nothing.
            if (fileUri != null) {
                // show the document with an Intent
                val intent = Intent(Intent.ACTION_VIEW)
                // The MIME type comes from the content resolver and may be null.
                intent.setDataAndType(
                    fileUri, context?.contentResolver?.getType(fileUri)
                )
                // Lets the receiving app read the content URI without broader storage access.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                try {
                    // An exception here, such as no app handling the type, becomes the
                    // app-not-found message.
                    startActivity(intent)
                } catch (e: Exception) {
                    showSnackbar(R.string.app_not_found, binding.root)
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Navigates with the observation id and the full note detail so the selection screen
            // knows the note and its current links.
            R.id.buttonManageCompetency, R.id.buttonAttachCompetency -> {
                val action = ManageCompetenciesAction(noteArgs.observationObId, noteArgs.noteDetail)
                NavHostFragment.findNavController(this).navigate(action)
            }

            // Launched in the view's lifecycle scope because openAttachment suspends on the
            // repository lookup.
            R.id.layoutAttachment -> viewLifecycleOwner.lifecycleScope.launch {
                openAttachment()
            }


            R.id.buttonSave -> {
                // Sends the ids kept now and the ids removed relative to the note as it was passed
                // in.
                this.viewModel.updateLinkedCompetencies(
                    noteArgs.observationObId,
                    noteArgs.noteDetail.noteId,
                    getSelectedCompetencyIds(),
                    getRemovedCompetencyIds()
                )

            }
        }
    }


    /**
     * A null list yields no ids, and then getRemovedCompetencyIds reports every previously linked
     * id as removed.
     */
    fun getSelectedCompetencyIds(): List<Int> = viewModel.competencies?.map { it.competencyId } ?: (emptyList())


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
        Timber.v("$logTag, ObservationNoteDetailFragment -> (getRemovedCompetencyIds) previousSelectedIds : $previousSelectedIds")
        Timber.v("$logTag, ObservationNoteDetailFragment -> (getRemovedCompetencyIds) currentSelectedIds : $currentSelectedIds")

        // Check if there are previously selected IDs
        if (previousSelectedIds.isNotEmpty()) {
            // Determine the removed competencies by subtracting the current selection from the previous selection
            result = previousSelectedIds.filterNotNull().subtract(currentSelectedIds.toSet()).toList()
        }

        // Log the removed IDs for debugging purposes
        Timber.v("$logTag, ObservationNoteDetailFragment -> (getRemovedCompetencyIds)result : $result")

        // Example: previous [1, 2, null, 5] and current [2, 7] give [1, 2, 5] minus {2, 7}, which
        // is [1, 5]. The newly added 7 is not part of this result, and an empty previous list
        // always gives an empty result.
        return result
    }


}
