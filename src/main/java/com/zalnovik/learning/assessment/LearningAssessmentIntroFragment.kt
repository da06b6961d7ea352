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
import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState
import kotlinx.coroutines.launch
import unnamed.AssessmentInfoObserver
import unnamed.AssessmentRegistrationObserver
import unnamed.AssessmentViewModel
import unnamed.FragmentLearningAssessmentIntroBinding
import unnamed.LearningAssessmentIntroFragmentArgs

/**
 * The online assessment's intro, the start of graph_assessment_base: the assessment's title and instructions
 * (AssessmentInfoObserver), the learner's registration to it - fetched, or made when there is none - with the
 * attempts, unanswered questions and entries left (AssessmentRegistrationObserver); Start / Continue opens the
 * attempt's pages (AssessmentFragment), Review (the ReviewAssessment action) the last attempt's result. Written from its
 * callers: its args, the two observers, TrainingActionHandler.
 */
class LearningAssessmentIntroFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: FragmentLearningAssessmentIntroBinding? = null

    val args: LearningAssessmentIntroFragmentArgs by lazy { LearningAssessmentIntroFragmentArgs.fromBundle(requireArguments()) }

    val viewModel: AssessmentViewModel by lazy { ViewModelProvider(this, viewModelFactory)[AssessmentViewModel::class.java] }

    /** Whether the button opens the last attempt's result (the ReviewAssessment action). */
    private var reviewMode = false

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLearningAssessmentIntroBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.infoState.observe(viewLifecycleOwner, AssessmentInfoObserver(this))
        viewModel.registrationState.observe(viewLifecycleOwner, AssessmentRegistrationObserver(this))
        // The registration is fetched as fetchAssessmentRegistration(assessmentId, loId, transcriptId): the view
        // model hands the trigger on as the training's loId and its third input as the transcript id.
        viewModel.assessmentIdInput.value = args.assessmentId
        viewModel.userIdInput.value = args.transcriptId
        viewModel.registrationTrigger.value = args.trainingLoId
        binding!!.startButton.setOnClickListener { open() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** In review mode the button reviews the last attempt instead of starting one. */
    fun showReviewMode(isReview: Boolean) {
        reviewMode = isReview
        binding!!.startButton.text = getString(if (isReview) R.string.assessment_review else R.string.assessment_start_learning_assessment)
        binding!!.startButton.isEnabled = true
    }

    private fun open() {
        val registration = (viewModel.registrationState.value as? LearningAssessmentResponseState.AssessmentRegistrationResponseState.Success)?.registration ?: return
        val assessment = (viewModel.infoState.value as? LearningAssessmentResponseState.AssessmentInfoResponseState.Success)?.assessment ?: return
        binding!!.startButton.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            // Review and Continue (an attempt in progress) read the registration's last attempt; Start begins a new one.
            val state = if (reviewMode || registration.lastAttemptStatus == LearningAssessmentData.LastAttemptStatus.InProgress) viewModel.fetchAttempts() else viewModel.startAttempt()
            binding?.startButton?.isEnabled = true
            if (state !is LearningAssessmentResponseState.AssessmentAttemptsResponseState.Success) return@launch
            val bundle = bundleOf(
                "registrationId" to registration.id,
                "assessment" to assessment,
                "lastAttemptId" to state.attempt.id,
                "attempt" to state.attempt,
                "isReviewExperience" to false
            )
            findNavController().navigate(if (reviewMode) R.id.learningAssessmentResult else R.id.assessment, bundle)
        }
    }
}
