package com.zalnovik.learning.details.modernUI

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import com.zalnovik.learning.ui.TrainingActionButton
import unnamed.AmplitudeEventTracker
import unnamed.DetailsFragmentViewModel
import unnamed.LoDetailsMenuProvider
import unnamed.LoDetailsModernBaseFragmentArgs
import unnamed.ShowMoreActionsInvoker
import unnamed.TrainingDetailsViewModel
import unnamed.TrainingViewModel

/**
 * The training (LO) details (trainingDetailsBaseModern) a training card opens with its trainingLoId: the
 * training's title, type and duration (ITrainingRepository), its description (the LMS details summary through
 * ITrainingDetailRepository) and its primary action on a [TrainingActionButton] (the training's actions, the first
 * primary one, as a card binds it; a tap runs its command), and below them its metadata list
 * ([DetailsSectionModernFragment]). The toolbar's "more" ([LoDetailsMenuProvider]) opens the more-actions sheet
 * on the training's actions ([ShowMoreActionsInvoker]).
 */
class LoDetailsModernBaseFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var trainingDetailRepository: ITrainingDetailRepository

    private val args by navArgs<LoDetailsModernBaseFragmentArgs>()

    val viewModel: TrainingDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TrainingDetailsViewModel::class.java]
    }

    /** The training's shown and its actions, which the toolbar's "more" hands to the more-actions sheet. */
    val detailsFragmentViewModel: DetailsFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DetailsFragmentViewModel::class.java]
    }

    var latestApplicableActionsList: List<TrainingAction>? = null

    var secondaryActionsMenuItem: MenuItem? = null

    var downloadMenuItem: MenuItem? = null

    /** The more-actions view model of this graph, which the sheet reads under CALLER_GRAPH_ID. */
    val trainingViewModelLazy = navGraphViewModels<TrainingViewModel>(R.id.trainingDetailsBaseModern) { viewModelFactory }

    val onSecondaryActionsClick = ShowMoreActionsInvoker(this)

    fun sourceScreenName(): String = AmplitudeEventTracker.ScreenName.TRAINING_DETAILS.value

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lo_details_modern, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trainingLoId = args.trainingLoId
        if (args.trainingType.isNotEmpty()) viewModel.trainingType = args.trainingType
        viewModel.latestCurriculumEvent = args.curriculumMetadata
        detailsFragmentViewModel.curriculumEventMeta = args.curriculumMetadata
        requireActivity().addMenuProvider(LoDetailsMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        val key = trainingDetailRepository.keyFromObject(args.trainingLoId)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.detailsSection,
                DetailsSectionModernFragment::class.java,
                bundleOf(
                    "trainingLoId" to args.trainingLoId, "trainingType" to args.trainingType,
                    "isInUserTranscript" to args.isInUserTranscript, "curriculumMetadata" to args.curriculumMetadata
                )
            ).commit()
        }

        viewModel.trainingRepository.fetch(key, viewModel.isRefreshing).observe(viewLifecycleOwner) { resource ->
            val training = resource?.data as? Training ?: return@observe
            viewModel.trainingId = training.regNumber?.toString() ?: ""
            showTraining(view, training)
        }
        trainingDetailRepository.fetch(key, viewModel.isFetchDetails).observe(viewLifecycleOwner) { resource ->
            val description = resource?.data?.description ?: return@observe
            view.findViewById<TextView>(R.id.description).text =
                HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        }
    }

    private fun showTraining(view: View, training: Training) {
        view.findViewById<TextView>(R.id.title).text = training.title
        view.findViewById<TextView>(R.id.trainingType).text = training.localizedType ?: training.type.name
        view.findViewById<TextView>(R.id.duration).text = training.durationString
        val actionButton = view.findViewById<TrainingActionButton>(R.id.actionButton)
        // The stored actions (read from the LMS when none are) as a command stores them anew: saved for later, the
        // sheet offers Remove from Saved (it kept the actions of the first read).
        viewModel.trainingActionsRepository.fetch(training, false, args.curriculumMetadata).observe(viewLifecycleOwner) {}
        viewModel.trainingActionsRepository.fetchLocal(training.key)
            .observe(viewLifecycleOwner) { actions ->
                detailsFragmentViewModel.training = training
                latestApplicableActionsList = actions
                val primary = actions?.firstOrNull { it.isPrimary }
                if (primary == null) actionButton.reset()
                else actionButton.bind(training, primary, args.curriculumMetadata, training.title)
            }
    }
}
