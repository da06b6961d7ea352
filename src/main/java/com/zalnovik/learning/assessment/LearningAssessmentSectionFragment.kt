package com.zalnovik.learning.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState.AssessmentCurrentSectionResponseState
import kotlinx.coroutines.launch
import unnamed.AssessmentQuestionsViewModel
import unnamed.CoroutineScopeFactory
import unnamed.FragmentViewModelProvider
import unnamed.SectionFragmentInvoker

/**
 * The current section of an attempt (AssessmentFragment's child): its number, title and description, and the
 * questions of the page (the view model's questionPairs: each question with the learner's stored answer), one row each
 * (buildSection, through SectionFragmentInvoker). Choosing an answer stores it in the attempt at once (single-answer
 * types keep one choice); an answer left empty is stored as none. In review the answers are read-only and each
 * question says whether it was answered right, from the graded attempt's choices.
 */
class LearningAssessmentSectionFragment : Fragment() {

    val viewModel: AssessmentQuestionsViewModel by lazy { FragmentViewModelProvider(this, 0).invoke() as AssessmentQuestionsViewModel }

    /** The page's questions with their stored answers (null while there is none). */
    var questions: List<Pair<GetQuestionsByIdResponse, LearningAssessmentData.GetQuestionResponse?>> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_learning_assessment_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<LinearLayout>(R.id.questionsContainer)
        viewModel.currentSectionResponseState.observe(viewLifecycleOwner) { state ->
            if (state is AssessmentCurrentSectionResponseState.NextSection) {
                view.findViewById<TextView>(R.id.sectionNum).text = "${state.index + 1}."
                view.findViewById<TextView>(R.id.sectionTitle).text = state.section.title
                view.findViewById<TextView>(R.id.sectionDescription).apply {
                    text = state.section.description
                    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
        viewModel.questionPairs.observe(viewLifecycleOwner) { pairs ->
            // The map holds a response before its question has come in: such rows wait for the question.
            @Suppress("USELESS_CAST")
            questions = pairs.mapNotNull { pair -> (pair.first as GetQuestionsByIdResponse?)?.let { it to (pair.second as LearningAssessmentData.GetQuestionResponse?) } }
            container.removeAllViews()
            questions.indices.forEach { container.addView(SectionFragmentInvoker(this, it).invoke() as View) }
        }
    }

    companion object {

        /** The attempt's view model: the parent AssessmentFragment's (FragmentViewModelProvider kind 0). */
        @JvmStatic
        fun provideValue(fragment: LearningAssessmentSectionFragment): AssessmentQuestionsViewModel =
            (fragment.requireParentFragment() as AssessmentFragment).viewModel

        /** The row of the page's question at [position]: its number, text and answer choices. */
        @JvmStatic
        fun buildSection(fragment: LearningAssessmentSectionFragment, position: Int): View {
            val viewModel = fragment.viewModel
            val (question, response) = fragment.questions[position]
            val row = fragment.layoutInflater.inflate(R.layout.assessment_question_row, null, false)
            row.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // One question per page numbers it by its place in the section, else by its row.
            val number = if (viewModel.isShowingOneQuestionPerPage()) (viewModel.currentQuestionIndex.value ?: 0) + 1 else position + 1
            row.findViewById<TextView>(R.id.assessmentQuestionNumber).text = "$number."
            row.findViewById<TextView>(R.id.assessmentQuestion).text = question.title
            val multiple = question.questionType == LearningAssessmentData.QuestionType.MultipleChoiceMultipleAnswer
            if (multiple) row.findViewById<View>(R.id.assessmentMultiSelectQuestionMessage).visibility = View.VISIBLE
            val answers = row.findViewById<LinearLayout>(R.id.assessmentAnswerContainer)
            val review = viewModel.isAttemptIdOverridden
            question.choices.orEmpty().forEach { choice ->
                val choiceView = fragment.layoutInflater.inflate(R.layout.assessment_answer_checkbox, answers, false) as CheckedTextView
                choiceView.text = choice.title
                choiceView.isChecked = response?.answerChoiceIds?.contains(choice.id) == true
                choiceView.tag = choice.id
                choiceView.isEnabled = !review
                if (!review) choiceView.setOnClickListener {
                    choiceView.toggle()
                    if (choiceView.isChecked && !multiple) {
                        for (i in 0 until answers.childCount) (answers.getChildAt(i) as CheckedTextView).takeIf { it !== choiceView }?.isChecked = false
                    }
                    val chosen = (0 until answers.childCount).map { answers.getChildAt(it) as CheckedTextView }.filter { it.isChecked }.map { it.tag as String }
                    save(viewModel, question, response, chosen)
                }
                answers.addView(choiceView)
            }
            if (review) showFeedback(fragment, row, question, response)
            return row
        }

        /** Stores the question's chosen answers in the attempt (the registration is the view model's attemptId). */
        private fun save(
            viewModel: AssessmentQuestionsViewModel,
            question: GetQuestionsByIdResponse,
            response: LearningAssessmentData.GetQuestionResponse?,
            chosen: List<String>
        ) {
            val registrationId = viewModel.attemptId.value ?: return
            val attemptId = viewModel.attempt.value?.id ?: return
            val questionResponse = LearningAssessmentData.GetQuestionResponse(
                response?.id ?: "", viewModel.currentSectionId, question.id, answerChoiceIds = chosen
            )
            if (response == null) viewModel.isLoading.postValue(true)
            CoroutineScopeFactory.createDefaultScope().launch {
                viewModel.saveAssessmentResponse(registrationId, attemptId, questionResponse, question)
            }
        }

        /**
         * In review: whether the question was answered right, by the graded attempt's correct choices (none chosen,
         * all and only the correct ones, some of a multiple-answer question's, or a wrong one).
         */
        private fun showFeedback(
            fragment: LearningAssessmentSectionFragment,
            row: View,
            question: GetQuestionsByIdResponse,
            response: LearningAssessmentData.GetQuestionResponse?
        ) {
            val graded = fragment.viewModel.attempt.value?.sections.orEmpty().flatMap { it.questions }.firstOrNull { it.id == question.id }
            val correct = graded?.choices.orEmpty().filter { it.isCorrect }.map { it.id }.toSet()
            val chosen = response?.answerChoiceIds.orEmpty().toSet()
            val alert = when {
                chosen.isEmpty() -> R.string.assessment_question_alert_no_answers
                chosen == correct -> R.string.assessment_question_alert_right_answers
                question.questionType == LearningAssessmentData.QuestionType.MultipleChoiceMultipleAnswer && correct.containsAll(chosen) ->
                    R.string.assessment_question_alert_some_answers
                else -> R.string.assessment_question_alert_wrong_answers
            }
            row.findViewById<TextView>(R.id.alert).apply {
                visibility = View.VISIBLE
                setText(alert)
            }
        }
    }
}
