package com.zalnovik.learning.assessment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.assessment.navbar.AssessmentNavigationController
import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState
import kotlinx.coroutines.launch
import unnamed.AssessmentMessageObserver
import unnamed.AssessmentQuestionsViewModel
import unnamed.AssessmentSideNavViewModel
import unnamed.DialogLauncher
import unnamed.FragmentAssessmentBinding
import unnamed.LearningAssessmentReviewFragmentArgs
import unnamed.PrevButtonObserver
import unnamed.PreviousClickListener

/**
 * An attempt's pages (nav id `assessment`): the header (AssessmentHeaderFragment) and the current section
 * (LearningAssessmentSectionFragment) over AssessmentQuestionsViewModel, whose attemptId is the registration's id
 * and attempt the attempt in the args. Previous / Next go through the sections (or the questions, one per page when
 * the assessment says so) and store the page reached; on the last page Next submits the attempt and shows its result.
 * With isReviewExperience (the result's Review) the answers are read-only, with their feedback, and the last page's
 * button is Done. Questions shows the attempt's side navigation (AssessmentSideNavViewModel, loaded anew each time:
 * its sections and questions, answered or not, the page shown selected); a question picked there opens its page.
 * Written from its callers: PrevButtonObserver, AssessmentMessageObserver, ResultFragmentClickListener,
 * PreviousClickListener, NavigationQuestionClickListener.
 */
class AssessmentFragment : Fragment(), AssessmentScreen.Listener, AssessmentNavigationController.Listener {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var systemMessageUtil: DialogLauncher

    lateinit var binding: FragmentAssessmentBinding

    val args: LearningAssessmentReviewFragmentArgs by lazy { LearningAssessmentReviewFragmentArgs.fromBundle(requireArguments()) }

    val viewModel: AssessmentQuestionsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AssessmentQuestionsViewModel::class.java]
    }

    val sideNavViewModel: AssessmentSideNavViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AssessmentSideNavViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.attempt.value == null) {
            viewModel.isAttemptIdOverridden = args.isReviewExperience
            viewModel.assessment.value = args.assessment
            viewModel.attemptId.value = args.registrationId
            viewModel.localAttemptId.value = args.lastAttemptId
            viewModel.attempt.value = args.attempt
            viewModel.isSingleQuestionMode = args.assessment.showOneQuestionPerPage
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAssessmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.assessmentHeader, AssessmentHeaderFragment())
                .replace(R.id.assessmentSection, LearningAssessmentSectionFragment())
                .commitNow()
        }
        viewModel.hasPreviousQuestion.observe(viewLifecycleOwner, PrevButtonObserver(this))
        viewModel.showOfflineError.observe(viewLifecycleOwner, AssessmentMessageObserver(this))
        viewModel.hasNextQuestion.observe(viewLifecycleOwner) { hasNext ->
            binding.buttonNext.setText(
                when {
                    hasNext -> R.string.assessment_next
                    args.isReviewExperience -> R.string.assessment_done
                    else -> R.string.assessment_submit
                }
            )
        }
        binding.buttonPrev.setOnClickListener(PreviousClickListener(AssessmentScreen(this)))
        AssessmentNavigationController(binding.sideNavigation, this)
        sideNavViewModel.responseState.observe(viewLifecycleOwner) { state ->
            (state as? LearningAssessmentResponseState.AssessmentResponseState.Success<*>)?.let {
                binding.sideNavigation.updateAttempt(it.data as LearningAssessmentData.NavigationBarAttempt)
            }
        }
        binding.sideNavigation.filterType.observe(viewLifecycleOwner) {
            binding.sideNavigation.currentAttempt?.let(binding.sideNavigation::updateAttempt)
        }
        binding.buttonQuestions.setOnClickListener {
            if (binding.sideNavigationPanel.visibility == View.VISIBLE) {
                binding.sideNavigationPanel.visibility = View.GONE
            } else {
                // The navigation is keyed by the registration; it is read again for the answers stored since.
                sideNavViewModel.selectedIndex.value = pageIndex()
                sideNavViewModel.sectionId.value = args.registrationId
                binding.sideNavigationPanel.visibility = View.VISIBLE
            }
        }
        binding.buttonNext.setOnClickListener {
            when {
                viewModel.hasNextQuestion() -> move(1)
                args.isReviewExperience -> findNavController().popBackStack()
                else -> submit()
            }
        }
    }

    /** One page on ([step] 1) or back (-1): a question of the section when they show one per page, else a section. */
    private fun move(step: Int) {
        val sections = viewModel.attempt.value?.sections ?: return
        val sectionIndex = viewModel.currentSectionIndex.value ?: 0
        val questionIndex = (viewModel.currentQuestionIndex.value ?: 0) + step
        if (viewModel.isShowingOneQuestionPerPage() &&
            AssessmentQuestionsViewModel.isIndexInRange(sections.getOrNull(sectionIndex)?.questions, questionIndex)) {
            viewModel.currentQuestionIndex.value = questionIndex
        } else {
            // Forward opens the next section at its first question (the index kept), back the previous one at its last.
            viewModel.lastNavigationDirection = if (step > 0) 2 else 0
            viewModel.currentQuestionIndex.value = 0
            viewModel.currentSectionIndex.value = sectionIndex + step
        }
        if (!args.isReviewExperience) viewModel.updatePageIndex(pageIndex())
    }

    /** The page shown, counted over the attempt's questions. */
    private fun pageIndex(): Int {
        val sections = viewModel.attempt.value?.sections ?: return 0
        return sections.take(viewModel.currentSectionIndex.value ?: 0).sumOf { it.questions.size } +
            (viewModel.currentQuestionIndex.value ?: 0)
    }

    override fun onPrevious() = move(-1)

    /** A question picked in the side navigation: its section opens at it. */
    override fun onQuestionSelected(sectionNumber: Int, questionNumber: Int) {
        binding.sideNavigationPanel.visibility = View.GONE
        // The section's page keeps the question index set here.
        viewModel.lastNavigationDirection = 2
        viewModel.currentQuestionIndex.value = questionNumber - 1
        if (viewModel.currentSectionIndex.value != sectionNumber - 1) viewModel.currentSectionIndex.value = sectionNumber - 1
        if (!args.isReviewExperience) viewModel.updatePageIndex(pageIndex())
    }

    private fun submit() {
        val attempt = viewModel.attempt.value ?: return
        binding.buttonNext.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            // Answers are stored as they are given; the submit has the LMS grade the attempt.
            val state = viewModel.assessmentAttemptsRepository.submitAttempt(args.registrationId, attempt)
            binding.buttonNext.isEnabled = true
            if (state !is LearningAssessmentResponseState.AssessmentAttemptsResponseState.Success) {
                viewModel.showOfflineError.value = true
                return@launch
            }
            findNavController().navigate(
                R.id.learningAssessmentResult,
                bundleOf(
                    "assessment" to args.assessment,
                    "registrationId" to args.registrationId,
                    "lastAttemptId" to state.attempt.id,
                    "attempt" to state.attempt,
                    "isReviewExperience" to false
                ),
                // The submitted attempt leaves the back stack: back from its result is the intro.
                NavOptions.Builder().setPopUpTo(R.id.assessment, true).build()
            )
        }
    }
}
