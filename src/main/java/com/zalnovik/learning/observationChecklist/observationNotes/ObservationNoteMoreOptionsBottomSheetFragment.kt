/*
 * Bottom sheet that offers actions for one observation note passed in through navigation
 * arguments. onAttach takes the view-model factory and the connectivity LiveData from the app
 * component. onViewCreated lays out the guidelines and sends the note's observation id to a view
 * model shared across the navigation graph. It then builds the option list from the note's actions
 * and attachment and hands it to an adapter whose rows NoteOptionsBinder fills in. Orientation
 * changes apply the side guidelines again.
 */
package com.zalnovik.learning.observationChecklist.observationNotes

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationNote.MoreObservationNoteOptions
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNotesAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import unnamed.AbstractEmptyStateBinding
import unnamed.BindingListAdapter
import unnamed.CheckInsNoteBinding
import androidx.fragment.app.DialogFragment
import unnamed.GuidelineUtil
import unnamed.MoreOptionsLaunchRunnable
import unnamed.NetworkConnectivityLiveData
import unnamed.NoteMoreOptionsClickListener
import unnamed.ObservationNoteMoreOptionsBottomSheetFragmentArgs
import unnamed.ObservationNoteOptionHandler
import unnamed.ObservationNoteViewModel
import unnamed.VerticalSpacingDecoration
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
class ObservationNoteMoreOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView. updateGuidelines and onViewCreated read its guidelines and
     * recycler view.
     */
    lateinit var binding: AbstractEmptyStateBinding

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData
    /**
     * Rebuilt from scratch on each onViewCreated, holding zero to three entries in a fixed order:
     * details, attach competency, delete.
     */
    lateinit var options: ArrayList<MoreObservationNoteOptions>
    var adapter: BindingListAdapter<MoreObservationNoteOptions, CheckInsNoteBinding, String>? =
        null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the checklist-details navigation graph, so other fragments in that graph share the
     * same instance. The factory lambda runs only on first access, which needs viewModelFactory to
     * be set already.
     */
    val viewModel by navGraphViewModels<ObservationNoteViewModel>(
        navGraphId = R.id.graphObservationChecklistDetails
    ) { viewModelFactory }

    val navArgs: ObservationNoteMoreOptionsBottomSheetFragmentArgs by navArgs()
    val logTag = "ObservationNoteTag"

    override fun onAttach(context: Context) {
        // If component is null, both lateinit fields stay unset, and the first read of either one
        // throws UninitializedPropertyAccessException.
        LearningApp.component?.also { component ->
            viewModelFactory = component.viewModelFactory.get()
            networkConnectivityLiveData = component.networkConnectivityLiveData.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the sheet's side margins in step with rotation, which is handled here rather than
        // only at view creation.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so that the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_options,
            container,
            false,
            null
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(
            isLandscape = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
        binding.setLabel(getString(R.string.more_options))
        binding.imageView.setOnClickListener(NoteMoreOptionsClickListener(this))

        // Points the shared view model at this note's observation.
        viewModel.observationIdFlow.value = navArgs.noteDetail.observationNoteObId

        binding.recyclerView.addItemDecoration(
            VerticalSpacingDecoration(
                resources.getDimension(R.dimen.list_padding).toInt()
            )
        )
        // Each row gets a NoteOptionsBinder holding this fragment, which supplies its strings, log
        // tag and view lifecycle.
        adapter = BindingListAdapter(
            R.layout.item_more_options_observation_note,
            NoteOptionsBinder(this),
            ObservationNoteOptionHandler(this),
            null,
            networkConnectivityLiveData
        )

        val isCompetenciesAttached: Boolean = navArgs.isAnyCompetencyAttached
        val element = navArgs.noteDetail
        options = arrayListOf()
        // This block is entered when linking is allowed or the note has an attachment.
        if (element.actions.contains(ObservationNotesAction.LinkCompetencies)||
            element.attachmentUrl.isNullOrEmpty().not()) {
            // Details appear when there is something to show. Tracing the cases: with
            // LinkCompetencies, no attachment and no competency attached, only "attach competency"
            // is added. Once a competency is attached, only "details" is added. With an attachment
            // and LinkCompetencies but nothing attached, both are added.
            if (isCompetenciesAttached || element.attachmentUrl.isNullOrEmpty().not()) {
                options.add(
                    MoreObservationNoteOptions(
                        R.string.note_details_option,
                        R.drawable.ic_note_detail_more_option,
                        element.noteSaveStatus
                    )
                )
            }
            // Attaching is offered only when none is attached yet, so "attach" and a
            // competency-based "details" never appear together.
            if (isCompetenciesAttached.not() && element.actions.contains(ObservationNotesAction.LinkCompetencies)) {
                options.add(
                    MoreObservationNoteOptions(
                        R.string.attach_competency_option,
                        R.drawable.ic_note_attach_competency_more_option,
                        element.noteSaveStatus
                    )
                )
            }
        }
        // Delete depends only on the action list and is always placed last.
        if (element.actions.contains(ObservationNotesAction.Delete)) {
            options.add(
                MoreObservationNoteOptions(
                    R.string.delete_action, R.drawable.ic_delete_goal_comment,
                    element.noteSaveStatus
                )
            )
        }
        // An empty list closes the sheet, but the code below still runs and submits the empty
        // list.
        if (options.isEmpty()) dismiss()
        adapter?.submitList(options, MoreOptionsLaunchRunnable(this))
        binding.recyclerView.setAdapter(adapter)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The sheet's close icon (NoteMoreOptionsClickListener). */
    fun onMoreOptionsClick() = dismiss()

    fun updateGuidelines(isLandscape: Boolean) {
        // Falls back to false when the fragment has no activity, giving phone-sized guidelines.
        val isTablet: Boolean = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600HdpTablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft,
            binding.guidelineRight,
            isLandscape,
            isTablet,
            is600HdpTablet
        )
    }
}
