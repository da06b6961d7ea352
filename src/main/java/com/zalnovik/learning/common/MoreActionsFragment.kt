package com.zalnovik.learning.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.zalnovik.learning.models.Training
import unnamed.ActionSelectionViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingAction
import unnamed.AbstractEmptyStateBinding
import unnamed.ActionType
import unnamed.BindingListAdapter
import unnamed.ItemViewHolder
import unnamed.MoreActionsFragmentArgs
import unnamed.TrainingActionHandler
import unnamed.TrainingViewModel
import unnamed.ViewModelBinder

/**
 * The more-actions sheet (showMoreActions) a training's "more" button opens: the training's title and the actions
 * the caller put in the more-actions view model of its graph (CALLER_GRAPH_ID); a tapped action is run by
 * [TrainingActionHandler].
 */
class MoreActionsFragment : BottomSheetDialogFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val args by navArgs<MoreActionsFragmentArgs>()

    /**
     * The view model the caller filled (training, its actions, curriculum data, launch source), shared through the
     * caller's graph.
     */
    val moreActionsViewModel: TrainingViewModel by lazy {
        ViewModelProvider(findNavController().getBackStackEntry(args.CALLERGRAPHID), viewModelFactory)[TrainingViewModel::class.java]
    }

    private var binding: AbstractEmptyStateBinding? = null

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.filter_generic_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_options, container, false, null)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.setLabel(args.title)
        binding!!.imageView.setOnClickListener { dismiss() }
        val adapter = BindingListAdapter<TrainingAction, ItemViewHolder, String>(
            R.layout.item_options_list_learning_with_icon,
            ViewModelBinder { row, action, _, _ -> row.bind(action.actionName) },
            TrainingActionHandler(this)
        )
        // A training whose download may be removed (its offline information's shouldDeleteTraining) offers the app's own
        // Delete (-715) too, as the first commit's download status offers it on this sheet (DownloadActionHandler):
        // TrainingActionHandler runs it as DeleteOfflineInfoCommand (createCommand's transcript actions).
        val training = moreActionsViewModel.training
        val removable = moreActionsViewModel.commandFactory.trainingOfflineInformationRepository.get(training.key)
            ?.shouldDeleteTraining() == true
        adapter.submitList(
            if (!removable) moreActionsViewModel.trainingActions
            else moreActionsViewModel.trainingActions + TrainingAction(
                trainingKey = training.key, isInUserTranscript = true, actionId = ActionType.Delete.value,
                actionName = getString(R.string.cd_download_delete)
            )
        )
        binding!!.recyclerView.adapter = adapter
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Closes the sheet before a tapped action runs; the action then navigates with the activity's controller.
     */
    fun prepare() = dismiss()

    /**
     * The transcript action view model of the reasons screen, shared through the caller's graph (the sheet is closed
     * when the reasons screen opens).
     */
    val transcriptActionViewModel: Lazy<ActionSelectionViewModel> = lazy {
        ViewModelProvider(findNavController().getBackStackEntry(args.CALLERGRAPHID), viewModelFactory)[ActionSelectionViewModel::class.java]
    }

    /**
     * Withdraw and request exemption, which ask for a reason first: as FragmentSelectionHandler's case for this sheet
     * (its other case belongs to the goal attachments), the training and action go into the transcript action view
     * model, then the reasons screen opens on it. It finds the view model under the caller's graph (CALLER_GRAPH_ID);
     * the handler named graphMoreActions, whose entry is gone once the sheet closes.
     */
    fun onAction(action: TrainingAction) {
        val fragConfig = transcriptActionViewModel.value
        fragConfig.training = moreActionsViewModel.training
        fragConfig.trainingAction = action
        fragConfig.metaData = moreActionsViewModel.curriculumEventMetaData
        fragConfig.setSelectedOption(moreActionsViewModel.launchSource)
        fragConfig.guidanceLiveData.value = ""
        fragConfig.metaLiveData = fragConfig.trainingMetaRepository.fetchLocal(
            Training.makeKey(fragConfig.user.portalString, fragConfig.user.id, fragConfig.training.loId)
        )
        Navigation.findNavController(requireActivity(), R.id.navHost).navigate(
            R.id.showTranscriptActionSelectReasonsScreen, bundleOf("CALLER_GRAPH_ID" to args.CALLERGRAPHID), null
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
