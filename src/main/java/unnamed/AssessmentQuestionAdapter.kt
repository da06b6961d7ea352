/*
 * Binds assessment questions into RecyclerView rows, where each list item pairs a question with
 * the user's saved response. onCreateViewHolder wraps an inflated row binding in a
 * QuestionViewHolder. onBindViewHolder then fills that row's number, title, answer area and flag.
 * The answer area depends on the question type: free-text questions inflate a text field with a
 * length watcher, and every other type goes through bindChoices. When the view model's
 * isAttemptIdOverridden is set, the row is a read-only review that shows the explanation and
 * feedback, disables text entry and attaches no focus or flag listeners.
 */
package unnamed

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData

class AssessmentQuestionAdapter(val sectionsViewModel: AssessmentViewModel) :
    ListAdapter<Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>, RecyclerView.ViewHolder>
        (QuestionDiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row whose question is null returns before anything is reset, so nothing in the holder
        // is changed.
        val question  = getItem(position).first ?: return
        // The cast relies on onCreateViewHolder, which only ever creates QuestionViewHolder.
        val assessmentQuestionHolder = holder as QuestionViewHolder
        val myResponse = getItem(position).second

        assessmentQuestionHolder.viewModel = sectionsViewModel
        // Both messages are hidden first because holders are recycled; only the Choice branch
        // turns the multi-select message back on.
        assessmentQuestionHolder.binding.assessmentMultiSelectQuestionMessage.visibility = View.GONE
        assessmentQuestionHolder.binding.assessmentAcceptableAnswersForTextOnly.visibility = View.GONE


        // In one-question-per-page mode the position is ignored and the view model's index is
        // used, so index 4 shows "5" and a null index shows "". In list mode, position 2 shows
        // "3".
        val getTextForNumber : ((Int)->String) = {i ->
            if(sectionsViewModel.isShowingOneQuestionPerPage) {
                // add 1 here to start list at 1 instead of 0
                sectionsViewModel.currentQuestionIndex.value?.let { index-> (index + 1).toString() } ?: ""
            }
            else {
                (i + 1).toString()
            }
        }
        val formattedNumber = getTextForNumber(position).logFormat(".")
        assessmentQuestionHolder.binding.assessmentQuestionNumber.text = formattedNumber

        // question text
        assessmentQuestionHolder.binding.assessmentQuestion.text = question.title

        // explanation on review learningAssessment page
        if (assessmentQuestionHolder.viewModel.isAttemptIdOverridden){
            assessmentQuestionHolder.binding.assessmentExplanation.text = question.explanation
            assessmentQuestionHolder.bindFeedback(question, myResponse)
        }

        // question body (answer options)
        assessmentQuestionHolder.binding.assessmentAnswerContainer.removeAllViews()
        when (question.questionType) {
            // A question with no type leaves the answer container empty.
            null -> {}
            LearningAssessmentData.QuestionType.Answer -> {
                // text answer
                assessmentQuestionHolder.inflater.value.inflate(R.layout.assessment_answer_text, assessmentQuestionHolder.binding.assessmentAnswerContainer, false)
                    .apply {
                        assessmentQuestionHolder.binding.assessmentAnswerContainer.addView(this)
                        val answerTextBinding = AnswerTextBinding.bind(this)
                        val answerTextView = answerTextBinding.answerText
                        // The holder keeps this text binding as its feedback views for the
                        // free-text case.
                        assessmentQuestionHolder.feedbackViews = answerTextBinding


                        // The field is only filled when a saved answer exists.
                        if (myResponse?.answerText != null)
                            answerTextView.setText(myResponse.answerText)

                        // Text entry is disabled in review mode.
                        answerTextView.isEnabled = !assessmentQuestionHolder.viewModel.isAttemptIdOverridden

                        // The limit comes from the first LengthFilter on the field. For example, a
                        // filter with max 500 gives the watcher 500, and no filter gives 250.
                        val maxSize = answerTextView.filters?.filterIsInstance<InputFilter.LengthFilter>()?.firstOrNull()?.max ?: 250
                        answerTextView.addTextChangedListener(AnswerLengthWatcher(maxSize, answerTextBinding))


                        // The focus listener receives the holder, question and prior response, and
                        // it is only attached when answers can be edited.
                        if (!assessmentQuestionHolder.viewModel.isAttemptIdOverridden) {
                            answerTextView.onFocusChangeListener = AnswerFocusChangeListener(
                                    assessmentQuestionHolder,
                                    question,
                                    myResponse
                                )
                        }
                    }
            }
            // These types, like Placeholder and Rating, call bindChoices with false; only Choice
            // passes true.
            LearningAssessmentData.QuestionType.TypeYourAnswer, LearningAssessmentData.QuestionType.NumericTypeYourAnswer -> {
                // number or type-your-answer
                assessmentQuestionHolder.bindChoices(question, myResponse, false)
            }
            LearningAssessmentData.QuestionType.Choice -> {
                // multiple choice
                // show the multi-select message
                assessmentQuestionHolder.binding.assessmentMultiSelectQuestionMessage.visibility = View.VISIBLE
                assessmentQuestionHolder.bindChoices(question, myResponse, true)
            }
            LearningAssessmentData.QuestionType.Placeholder, LearningAssessmentData.QuestionType.Rating -> {
                assessmentQuestionHolder.bindChoices(question,myResponse, false)
            }
        }

        // question flag
        assessmentQuestionHolder.binding.assessmentQuestionsRowLayout.isEnabled = (myResponse?.isFlagged == true)
        assessmentQuestionHolder.binding.assessmentQuestionFlag.isSelected = (myResponse?.isFlagged == true)
        // In review mode no click listener is attached to the flag here.
        if (!assessmentQuestionHolder.viewModel.isAttemptIdOverridden){
            assessmentQuestionHolder.binding.assessmentQuestionFlag.setOnClickListener(
                AssessmentQuestionClickListener(
                    assessmentQuestionHolder,
                    question,
                    myResponse
                )
            )
        }
        else{
            assessmentQuestionHolder.bindFeedback(question, myResponse)
        }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflaterService = parent.inflaterFrom()
        return QuestionViewHolder(
            AssessmentQuestionRowBinding.inflate(inflaterService, parent, false)
        )
    }
}
