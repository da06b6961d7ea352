/*
 * Lets the user write an observation note, optionally with one attachment and some competencies,
 * and post it through a view model shared across the checklist-details navigation graph. onAttach
 * takes the factory and user from the app component and registers the back-press callback.
 * onViewCreated then sets up the layout, the supported-file caption and one of two modes chosen by
 * navArgs.isFromCompetencyLevel, and onClick routes button taps to posting, navigation or
 * attachment deletion. The chosen competencies, the attachment result in actionResultLive and the
 * isDirty flag live in the view model, so other destinations in the graph can change them. Back
 * press asks for confirmation while there is text, a competency or an unsaved attachment file, and
 * on leaving deletes that file unless isDirty is set.
 */
package com.zalnovik.learning.observationChecklist.observationNotes.addNotes

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors
import com.google.android.material.divider.MaterialDividerItemDecoration
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddNoteToAttachmentBottomSheetDirections
import unnamed.AddObservationNoteFragmentArgs
import unnamed.ObservationNoteViewModel3
import unnamed.NumberUtils
import unnamed.AttachCompetencyDirections
import unnamed.AttachmentStateBinder
import unnamed.CancelDialogAction
import unnamed.CompetencyAdapter
import unnamed.AddNoteCompetenciesListener
import unnamed.ErrorMessageCallback
import unnamed.FragmentAddNoteBinding
import unnamed.GuidelineUtil
import unnamed.NoteEventHandler
import unnamed.NoteTextWatcher
import unnamed.ObservationNoteProgressObserver
import unnamed.SuccessMessageCallback
import unnamed.ThemeColorCache
import unnamed.applyButtonColors
import unnamed.dpToPx
import unnamed.hide
import unnamed.show

class AddObservationNoteFragment : Fragment(), View.OnClickListener {

    /**
     * Set by hand in onAttach, not by an injector; the viewModel delegate reads it on first
     * access, so viewModel must not be touched before onAttach has set it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Enabled from the start and registered in onAttach with this fragment as lifecycle owner, so
     * it intercepts every back press while the fragment is active.
     */
    private val backPressCallback = BackPressCallback(true)

    lateinit var binding: FragmentAddNoteBinding

    @Inject
    lateinit var user: User

    /**
     * Scoped to the navigation graph, so every destination in that graph shares this instance and
     * its state for as long as the graph is on the back stack.
     */
    val viewModel by navGraphViewModels<ObservationNoteViewModel3>(
        R.id.graphObservationChecklistDetails
    ) { factory }

    private val navArgs by navArgs<AddObservationNoteFragmentArgs>()

    /**
     * Lazy so it is built on first use, after the view model can be reached. distinct keeps a
     * re-checked item from appearing twice: [A] plus A gives [A]. Unchecking B turns [A, B] into
     * [A]. A null list stays null.
     */
    val competencyAdapter by lazy {
        // The competencies attached to the new note, shown checked; unchecking one leaves it off the note.
        CompetencyAdapter({ competency, checked, _ ->
            viewModel.competencies = viewModel.competencies?.let { list ->
                if (checked) (list + competency).distinct() else list - competency
            }
        }, getThemeColors())
    }

    /**
     * Uses ThemeColorCache.colors when it is set; otherwise it takes the first and third values
     * from the current user's theme target. Only the first value (the primary colour) is used in
     * this class.
     */
    fun getThemeColors(): Pair<Int, Int> {
        return ThemeColorCache.colors ?: run {
            val target: Theme = viewModel.currentUser.theme.target
            val themeColors = target.getThemeColors(requireContext())
            Pair(themeColors.first, themeColors.third)
        }
    }

    /**
     * If LearningApp.component is null, neither factory nor user is set; onViewCreated checks
     * factory.isInitialized for that case.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.apply {
            factory = viewModelFactory.get()
            this@AddObservationNoteFragment.user = userProvider.get()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.buttonPostNote -> {
                    // Trimmed before the check, so text made only of spaces or newlines counts as
                    // empty.
                    val content = binding.inputField.text.toString().trim()
                    viewModel.apply {
                        // Accepts 1 to 3000 characters after trimming; 3001 characters, or none,
                        // shows the invalid-text notice instead of posting.
                        if (content.isNotEmpty() && content.length <= 3000) {
                            // Turns a null or empty selection into an empty list before the ids
                            // are mapped.
                            val selectedCompetencies = if (competencies.isNullOrEmpty()) {
                                emptyList()
                            } else {
                                competencies
                            }
                            // Passes the observation id, the trimmed text, the uploading label,
                            // the second checkbox state, the competency ids and two callbacks that
                            // hold this fragment.
                            postNote(
                                navArgs.observationObId,
                                content,
                                getString(R.string.uploading),
                                binding.secondCheckBox.isChecked,
                                if (navArgs.isFromCompetencyLevel) {
                                    // In competency-level mode the only possible competency is the
                                    // one from the nav args, and it is sent only while the first
                                    // checkbox is checked.
                                    if (binding.firstCheckBox.isChecked) {
                                        listOf(navArgs.competencyId)
                                    } else {
                                        emptyList()
                                    }
                                } else {
                                    // In list mode the ids come from the selection held in the
                                    // view model.
                                    selectedCompetencies?.map { competency -> competency.competencyId }.orEmpty()
                                },
                                ErrorMessageCallback(this@AddObservationNoteFragment),
                                SuccessMessageCallback(this@AddObservationNoteFragment)
                            )
                        } else {
                            context?.let {
                                systemMessageUtil.showNotice(
                                    it,
                                    getString(R.string.entered_note_text_is_not_valid)
                                )
                            }
                        }
                    }
                }

                // This button and the manage button open the same destination with the same
                // arguments.
                R.id.buttonAttachCompetency -> {
                    findNavController().navigate(
                        AttachCompetencyDirections.openAttachCompetencyFragment(
                            navArgs.observationObId,
                            navArgs.isFromCompetencyLevel
                        )
                    )
                }

                R.id.buttonManageCompetency -> {
                    findNavController().navigate(
                        AttachCompetencyDirections.openAttachCompetencyFragment(
                            navArgs.observationObId,
                            navArgs.isFromCompetencyLevel
                        )
                    )
                }

                // Opens the attachment bottom sheet with its flag set to false.
                R.id.buttonAddFile -> {
                    findNavController().navigate(
                        AddNoteToAttachmentBottomSheetDirections(false)
                    )
                }

                R.id.imageViewDelete -> {
                    // Deletes only the file recorded in the current attachment result; with no
                    // path the tap does nothing.
                    val filePath = viewModel.actionResultLive.value?.appStoragePath
                    if (filePath != null) {
                        viewModel.deleteAttachment(filePath)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit; onClick and the back-press handler read it, so they rely on the
        // view having been created.
        binding = FragmentAddNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added in onAttach when the fragment itself is destroyed.
        backPressCallback.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs every time the view is destroyed, including when this screen is covered by a
        // destination it navigated to, not only when it is popped.
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These three flags only decide the guideline percentages applied just below.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) == true

        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) == true

        binding.apply {
            GuidelineUtil.applyGuidelinePercents(
                binding.guidelineLeft,
                binding.guidelineRight,
                isLandscape,
                isTablet,
                is600Tablet
            )
        }

        // Without an injected factory the rest of the setup is skipped, so no click listeners or
        // observers are attached.
        if (::factory.isInitialized) {
            // May be null; the caption then falls back to an empty type list and passes a null
            // size to formatFileSize.
            val attachmentPrefs =
                viewModel.observationChecklistRepository.getAttachmentPrefs(user.portalString)
            (requireActivity() as? MainActivity)?.let { mainActivity ->
                val actionBarBinding = mainActivity.currentToolbarBinding()

                actionBarBinding?.toolbar?.title = getString(R.string.observation_notes)
            }
            viewModel.observationIdState.value = navArgs.observationObId
            binding.apply {
                // Notes written from the user's own checklist hide the layout that holds the
                // second checkbox.
                layoutHideNoteFromEmployee.isGone = navArgs.isFromMyChecklist
                view3.isVisible = !navArgs.isFromMyChecklist
                // Maps each MIME type to its extensions, drops unknown types and removes
                // duplicates. For example, image/jpeg, video/mpeg, application/zip, image/jpeg
                // gives "jpg, mpeg, mpg" followed by ".\n" and the size line. With no types the
                // caption starts with a bare period.
                captionView.text = String.format(
                    getString(R.string.supported_file_types),
                    (attachmentPrefs?.noteAttachmentSupportedFiles
                        ?: emptyList()).let { mimeTypes ->
                        if (mimeTypes.isEmpty()) {
                            emptyList()
                        } else {
                            mimeTypes.map { mimeType ->
                                when (mimeType) {
                                    "video/mp4" -> "mp4"
                                    "video/quicktime" -> "mov"
                                    "video/x-m4v" -> "m4v"
                                    "video/x-ms-wmv" -> "wmv"
                                    "video/x-flv" -> "flv"
                                    "video/mpeg" -> "mpeg, mpg"
                                    "image/jpeg" -> "jpg"
                                    "image/png" -> "png"
                                    "image/gif" -> "gif"
                                    "text/plain" -> "txt"
                                    "application/pdf" -> "pdf"
                                    "application/msword" -> "doc"

                                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document" ->
                                        "docx"

                                    "text/rtf" -> "rtf"
                                    "application/vnd.ms-excel" -> "xls"

                                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" ->
                                        "xlsx"

                                    "application/vnd.ms-powerpoint" -> "ppt"

                                    "application/vnd.openxmlformats-officedocument.presentationml.presentation" ->
                                        "pptx"

                                    else -> ""
                                }
                            }.filter { it.isNotEmpty() }.distinct()
                        }
                    }.joinToString(", ") + ".\n" + String.format(
                        getString(R.string.max_file_size),
                        NumberUtils.formatFileSize(attachmentPrefs?.noteAttachmentSizeLimit)
                    )
                )

                setSelectedPosition(0)

                // Competency-level mode has one fixed competency from the nav args, so the attach
                // and manage buttons are hidden and the first checkbox shows its title.
                if (navArgs.isFromCompetencyLevel) {
                    buttonManageCompetency.hide()
                    buttonAttachCompetency.hide()
                    competencyLayout.show()
                    firstCheckBox.text = navArgs.competencyTitle
                    buttonPostNote.apply {
                        // The post button starts disabled in both modes.
                        isEnabled = false
                        setOnClickListener(this@AddObservationNoteFragment)
                    }
                    buttonAddFile.setOnClickListener(this@AddObservationNoteFragment)
                    val (primaryColor, _) = getThemeColors()

                    // ColorStateList uses the first state that matches, so a checked box gets the
                    // primary colour and any other box gets gray.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    )

                    val colors = intArrayOf(
                        primaryColor,
                        Color.GRAY
                    )

                    secondCheckBox.buttonTintList = ColorStateList(states, colors)

                    firstCheckBox.buttonTintList = ColorStateList(states, colors)

                    applyButtonColors(buttonPostNote, primaryColor, true)
                    applyButtonColors(buttonAddFile, primaryColor, false)
                    // Observers are tied to viewLifecycleOwner, so they are dropped with the view
                    // and added again when it is recreated.
                    viewModel.loading.observe(
                        viewLifecycleOwner,
                        Observer(ObservationNoteProgressObserver(this@AddObservationNoteFragment))
                    )
                    viewModel.errorEvent.observe(
                        viewLifecycleOwner,
                        Observer(NoteEventHandler(this@AddObservationNoteFragment))
                    )
                } else {

                    // List mode, where the user picks any number of competencies on another
                    // screen.
                    buttonPostNote.apply {
                        isEnabled = false
                        setOnClickListener(this@AddObservationNoteFragment)
                    }
                    buttonManageCompetency.setOnClickListener(this@AddObservationNoteFragment)
                    buttonAttachCompetency.setOnClickListener(this@AddObservationNoteFragment)
                    buttonAddFile.setOnClickListener(this@AddObservationNoteFragment)
                    leadingIcon.setOnClickListener(this@AddObservationNoteFragment)
                    val (primaryColor, _) = getThemeColors()
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    )

                    val colors = intArrayOf(
                        primaryColor,
                        Color.GRAY
                    )

                    secondCheckBox.buttonTintList = ColorStateList(states, colors)
                    applyButtonColors(buttonAttachCompetency, primaryColor, false)
                    applyButtonColors(buttonAddFile, primaryColor, false)
                    applyButtonColors(buttonManageCompetency, primaryColor, false)

                    applyButtonColors(buttonPostNote, primaryColor, true)


                    // Draws a 1 dp divider between rows, or 2 px if there is no activity, with no
                    // divider after the last row.
                    recyclerView.addItemDecoration(
                        MaterialDividerItemDecoration(
                            requireContext(),
                            null,
                            MaterialDividerItemDecoration.VERTICAL
                        ).apply {
                            dividerColor = requireContext().getColor(R.color.progress_track_grey_color)
                            dividerThickness = activity?.dpToPx(1) ?: 2
                            isLastItemDecorated = false
                        }
                    )
                    recyclerView.adapter = competencyAdapter
                    // Receives the result under this key, which is how the selection from the
                    // competency picker comes back.
                    setFragmentResultListener(
                        "key_selected_competency_ids",
                        AddNoteCompetenciesListener(this@AddObservationNoteFragment)
                    )
                    // When competencies are already chosen, shows them under the manage layout;
                    // otherwise shows only the attach layout.
                    if (!viewModel.competencies.isNullOrEmpty()) {
                        viewModel.competencies?.let { competencies ->
                            manageCompetencyLayout.show()
                            attachCompetencyLayout.hide()
                            competencyAdapter.submitList(competencies)
                        }
                    } else {
                        attachCompetencyLayout.show()
                        manageCompetencyLayout.hide()
                    }
                    viewModel.loading.observe(
                        viewLifecycleOwner,
                        Observer(ObservationNoteProgressObserver(this@AddObservationNoteFragment))
                    )
                    viewModel.errorEvent.observe(
                        viewLifecycleOwner,
                        Observer(NoteEventHandler(this@AddObservationNoteFragment))
                    )
                }
                // Added in both modes, after the mode-specific setup.
                inputField.addTextChangedListener(NoteTextWatcher(this@AddObservationNoteFragment))
                // Rebinds the attachment area each time the attachment result changes, for as long
                // as the view exists.
                viewModel.actionResultLive.observe(
                    viewLifecycleOwner,
                    Observer(AttachmentStateBinder(this@AddObservationNoteFragment))
                )
            }
        }
    }

    private inner class BackPressCallback(
        enabled: Boolean,
    ) : OnBackPressedCallback(enabled) {
        /**
         * Asks for confirmation before leaving when there is unsaved work; otherwise leaves at
         * once.
         */
        override fun handleOnBackPressed() {
            // Deletes the pending attachment file unless isDirty is set, then leaves the screen
            fun discardAttachmentAndLeave(path: String?) = lifecycleScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher, so the result is cleared with postValue rather than
                // by setting it directly.
                viewModel.actionResult.postValue(null)
                // Nothing is deleted when there is no path, the file is already gone, or isDirty
                // is set; the screen is still popped.
                if (path == null || !File(path).exists() || viewModel.isDirty) {
                    withContext(Dispatchers.Main) {
                        // Navigation has to run on the main thread, so it switches back from IO.
                        findNavController().popBackStack()
                    }
                } else {
                    withContext(Dispatchers.IO) {
                        File(path).delete()
                    }
                    withContext(Dispatchers.Main) {
                        findNavController().popBackStack()
                    }
                }
            }
            // The path is read before the coroutine clears the result, so the delete step still
            // knows which file to remove.
            val filePath = viewModel.actionResultLive.value?.appStoragePath
            val inputContent = binding.inputField.text.toString().trim()
            val competencies = viewModel.competencies
            // For example, empty text with no competencies and an existing file while isDirty is
            // true pops straight away with no dialog.
            if ((filePath != null && File(filePath).exists() && !viewModel.isDirty) || inputContent.isNotBlank() || competencies.isNullOrEmpty().not()) {
                // Choosing leave runs the discard-and-leave coroutine with the path read above;
                // choosing cancel runs CancelDialogAction.
                viewModel.systemMessageUtil.createDialog(
                    requireContext(),
                    R.string.do_you_want_to_leave_this_page,
                    R.string.discard_edit_comment_message,
                    R.string.leave,
                    R.string.cancel,
                    { discardAttachmentAndLeave(filePath) },
                    CancelDialogAction(),
                    true
                )
            } else {
                // There is nothing to discard, so the back stack is popped directly.
                findNavController().popBackStack()
            }
        }
    }

}
