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
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.LearningAssessmentResponseState
import kotlinx.coroutines.launch
import unnamed.AssessmentMessageObserver
import unnamed.AssessmentQuestionsViewModel
import unnamed.DialogLauncher
import unnamed.FragmentAssessmentBinding
import unnamed.LearningAssessmentReviewFragmentArgs
import unnamed.PrevButtonObserver

/**
 * An attempt's pages (job J7; nav id `assessment`): the header (AssessmentHeaderFragment) and the current section
 * (LearningAssessmentSectionFragment) over AssessmentQuestionsViewModel, whose attemptId is the registration's id
 * and attempt the attempt in the args. Previous / Next go through the sections (or the questions, one per page when
 * the assessment says so) and store the page reached; on the last page Next submits the attempt and shows its result.
 * With isReviewExperience (the result's Review) the answers are read-only, with their feedback, and the last page's
 * button is Done. Written from its callers: PrevButtonObserver, AssessmentMessageObserver, ResultFragmentClickListener.
 */
class AssessmentFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var systemMessageUtil: DialogLauncher

    lateinit var binding: FragmentAssessmentBinding

    val args: LearningAssessmentReviewFragmentArgs by lazy { LearningAssessmentReviewFragmentArgs.fromBundle(requireArguments()) }

    val viewModel: AssessmentQuestionsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AssessmentQuestionsViewModel::class.java]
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
        binding.buttonPrev.setOnClickListener { move(-1) }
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
        if (!args.isReviewExperience) {
            val newSection = viewModel.currentSectionIndex.value ?: 0
            viewModel.updatePageIndex(sections.take(newSection).sumOf { it.questions.size } + (viewModel.currentQuestionIndex.value ?: 0))
        }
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
                )
            )
        }
    }
}
