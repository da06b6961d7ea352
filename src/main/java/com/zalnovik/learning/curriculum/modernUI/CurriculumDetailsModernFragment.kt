/*
 * Shows one curriculum's header and hosts its item list. onViewCreated binds the layout and copies
 * the navigation arguments into two view models. It embeds the items fragment once, then observes
 * two repository fetches that share one key built from trainingLoId. The training fetch fills
 * title, type and duration, and on its first usable emission attaches the app bar callback; the
 * detail fetch fills the HTML description. The curriculum view model is also the one the child
 * items fragment gets (it asks with its parent as owner), so the curriculum event set here reaches
 * it, and its completion progress drives a Compose progress view.
 */
package com.zalnovik.learning.curriculum.modernUI

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import unnamed.AppBarAttachedCallback
import unnamed.CurriculumDetailsBinding
import unnamed.CurriculumDetailsModernFragmentArgs
import unnamed.ShowProgressState
import unnamed.TrainingCurriculumViewModel
import unnamed.TrainingDetailsViewModel

/**
 * The curriculum details (graphCurriculumDetailsBaseModern) a curriculum card opens with its trainingLoId: the
 * curriculum's title, type and duration (ITrainingRepository), the user's completion progress (ShowProgressState over
 * [TrainingCurriculumViewModel.completionProgress]), its description (ITrainingDetailRepository) and its items
 * ([CurriculumItemsModernFragment], whose pull to refresh the screen's pull is). The header scrolls away in the app bar;
 * past it the toolbar shows the curriculum's title (AppBarAttachedCallback).
 */
class CurriculumDetailsModernFragment : Fragment() {

    /**
     * Set by member injection in onAttach; both lazy view models read it, so neither may be
     * touched before onAttach.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Injected too; it supplies the key for both fetches and the description fetch itself.
     */
    lateinit var trainingDetailRepository: ITrainingDetailRepository

    private val args by navArgs<CurriculumDetailsModernFragmentArgs>()

    lateinit var binding: CurriculumDetailsBinding

    /**
     * Scoped to this fragment and created on first access with the injected factory.
     */
    val viewModel: TrainingDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TrainingDetailsViewModel::class.java]
    }

    /**
     * The items fragment asks ViewModelProvider for this class with this fragment as owner, so
     * both fragments get the same instance.
     */
    val curriculumViewModel: TrainingCurriculumViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TrainingCurriculumViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later callback
        // reads them; with a null component nothing is injected and the first lazy access fails on
        // the uninitialised lateinit.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_curriculum_details_modern, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CurriculumDetailsBinding.bind(view)
        // The screen's own toolbar stands for the activity's bar (hidden here): its arrow goes back.
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        viewModel.trainingLoId = args.trainingLoId
        // A null or empty type leaves the view model's current trainingType as it is.
        args.trainingType?.takeIf { it.isNotEmpty() }?.let { viewModel.trainingType = it }
        viewModel.latestCurriculumEvent = args.curriculumMetadata
        // The curriculum is its items' root curriculum unless it is opened inside another one.
        val curriculumEvent = args.curriculumMetadata?.takeIf { it.rootCurriculumId != null }
            ?: CurriculumEventMetaData(rootCurriculumId = args.trainingLoId, isDataForCurriculum = true)
        // Set before the child is added; the child writes curriculumEvents only while it is still
        // null, so this value stands. Example: metadata whose rootCurriculumId is null is replaced
        // by a new event rooted at args.trainingLoId.
        curriculumViewModel.curriculumEvents.value = curriculumEvent

        view.findViewById<ComposeView>(R.id.curriculumProgress).setContent {
            // observeAsState recomposes the progress view on each completionProgress change.
            ShowProgressState(Modifier, curriculumViewModel.completionProgress.observeAsState())
        }
        // Only on first creation; after recreation the fragment manager restores the child, and
        // replacing it again would build a new one and drop its state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(
                R.id.curriculumItems,
                CurriculumItemsModernFragment::class.java,
                bundleOf(
                    "trainingLoId" to args.trainingLoId,
                    "graphId" to R.id.graphCurriculumDetailsBaseModern,
                    "curriculumMetadata" to curriculumEvent
                )
            ).commit()
        }

        val key = trainingDetailRepository.keyFromObject(args.trainingLoId)
        // One offset listener per view, once the title is known.
        var appBarAttached = false
        // Null data, or data that isn't a Training, is skipped, so the header keeps its last
        // values.
        viewModel.trainingRepository.fetch(key, viewModel.isRefreshing).observe(viewLifecycleOwner) { resource ->
            val training = resource?.data as? Training ?: return@observe
            // With no regNumber the id becomes an empty string.
            viewModel.trainingId = training.regNumber?.toString() ?: ""
            view.findViewById<TextView>(R.id.title).text = training.title
            // The flag is a local of onViewCreated, so a recreated view attaches its own callback
            // again.
            if (!appBarAttached) {
                appBarAttached = true
                AppBarAttachedCallback(this, training.title).invoke(requireContext())
            }
            // With no localized type, the enum constant's name is shown.
            view.findViewById<TextView>(R.id.trainingType).text = training.localizedType ?: training.type.name
            view.findViewById<TextView>(R.id.duration).text = training.durationString
        }
        trainingDetailRepository.fetch(key, viewModel.isFetchDetails).observe(viewLifecycleOwner) { resource ->
            val description = resource?.data?.description ?: return@observe
            // COMPACT mode turns the HTML into styled text; trim removes the blank lines that
            // block tags leave at the ends.
            view.findViewById<TextView>(R.id.description).text =
                HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        }
    }
}
