/*
 * Binds one assessment question row: the answer choices as checkable text views, plus feedback
 * made of an explanation, the acceptable text answers and an alert. bindChoices rebuilds the
 * choice views on each call. When the view model's attempt id is overridden, it marks picks with
 * correct or wrong icons and leaves the choices without click listeners; otherwise each choice
 * gets an AssessmentAnswerClickListener. bindFeedback chooses between text-answer and choice-id
 * checks by question type and reports the result through showAlert. viewModel must be assigned
 * before bindChoices runs.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData
import kotlinx.android.extensions.LayoutContainer

class QuestionViewHolder(
    val itemBinding: QuestionRowBinding
) : RecyclerView.ViewHolder(itemBinding.root), LayoutContainer {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AssessmentViewModel
    private val inflater by lazy { LayoutInflater.from(itemView.context) }
    /**
     * Text-answer feedback is drawn only while this binding is non-null.
     */
    var feedbackViews: AnswerTextBinding? = null

    override val containerView: View?
        get() = itemView

    fun bindChoices(
        question: GetQuestionsByIdResponse,
        isReviewMode: Boolean,
        questionResponse: LearningAssessmentData.GetQuestionResponse?,
    ) {
        // Choices are rebuilt even when the group is hidden outside review mode.
        itemBinding.choiceGroup.visibility = if (isReviewMode) View.VISIBLE else View.GONE
        // Clearing first stops a recycled holder from stacking choices from an earlier question.
        itemBinding.choiceContainer.removeAllViews()

        question.choices?.forEach { choice ->
            val v = inflater.inflate(R.layout.assessment_answer_checkbox, null,)
            v.findViewById<CheckedTextView>(R.id.text)?.let {
                // A choice is checked only when the response lists its id; a null response leaves
                // every choice unchecked.
                it.isChecked =
                    questionResponse?.answerChoiceIds?.contains(choice.id) == true

                // Review marks: a picked correct choice gets a check, a picked wrong choice a red
                // cross, an unpicked correct choice a gray check, and an unpicked wrong choice no
                // icon.
                if (viewModel.isAttemptIdOverridden) {
                    if (it.isChecked) {
                        val drawable = if (choice.isCorrect) {
                            R.drawable.ic_check_24
                        } else {
                            R.drawable.ic_close_red
                        }
                        it.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
                        // compoundDrawablePadding is in pixels, so this gap does not scale with
                        // screen density.
                        it.compoundDrawablePadding = 24
                    } else {
                        if (choice.isCorrect) {
                            it.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_check_gray, 0, 0, 0
                            )
                            it.compoundDrawablePadding = 24
                        }
                    }
                }

                it.text = choice.title
                // With the attempt id overridden, no listener is set, so tapping a choice does
                // nothing.
                if (!viewModel.isAttemptIdOverridden)
                    it.setOnClickListener(
                        AssessmentAnswerClickListener(
                            this@QuestionViewHolder,
                            question,
                            isReviewMode,
                            questionResponse
                        )
                    )
            }
            itemBinding.choiceContainer.addView(v)
        }
    }

    fun bindFeedback(
        question: GetQuestionsByIdResponse,
        questionResponse: LearningAssessmentData.GetQuestionResponse?
    ) {
        // The explanation text is a bold prefix string followed by the question's explanation;
        // with no explanation, both feedback texts are hidden.
        if (!question.explanation.isNullOrEmpty()) {
            itemBinding.acceptableAnswers.visibility = View.GONE
            itemBinding.explanationText.visibility = View.VISIBLE
            itemBinding.explanationText.text =
                SpannableStringBuilder(
                    itemView.resources.getString(R.string.assessment_question_explanation)
                ).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        this.length - 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }.append(question.explanation)
        } else {
            itemBinding.acceptableAnswers.visibility = View.GONE
            itemBinding.explanationText.visibility = View.GONE
        }
        // Text-only questions are judged by the typed answer; all other types are judged by the
        // chosen choice ids.
        if (question.questionType == LearningAssessmentData.QuestionType.TextOnly) {
            // With no feedback binding, the whole text branch is skipped and the alert keeps
            // whatever state it had.
            feedbackViews?.let {
                if (questionResponse?.answerText?.isNotEmpty() == true) {
                    if (question.isTextAnswerChoiceCorrect(questionResponse.answerText ?: "")) {
                        showAlert(
                            R.string.assessment_question_alert_right_answers,
                            R.color.green,
                            R.drawable.ic_check_24
                        )
                    } else {
                        showAlert(
                            R.string.assessment_question_alert_wrong_answers,
                            R.color.red,
                            R.drawable.ic_close_red
                        )
                    }
                } else {
                    showAlert(
                        R.string.assessment_question_alert_no_answers,
                        R.color.red,
                        R.drawable.ic_close_red
                    )
                }

                // The input field is hidden and the typed answer is shown as plain text, but only
                // when a response text exists.
                it.answerTitle.visibility = View.GONE
                it.answerInput.visibility = View.GONE

                it.answerText.visibility = View.GONE
                questionResponse?.answerText?.let { text ->
                    it.answerText.visibility = View.VISIBLE
                    it.answerText.text = text
                }

                // Each correct title is followed by a newline, so ["a", "b"] becomes "a\nb\n".
                val acceptableTextAnswers = StringBuilder()
                question.correctChoiceTitles.forEach {
                    acceptableTextAnswers.append(it).append("\n")
                }
                itemBinding.acceptableAnswers.visibility = View.VISIBLE
                val acceptableAnswerPrefix = SpannableStringBuilder(
                    itemView.resources.getString(
                        R.string.assessment_text_question_acceptable_answers
                    )
                )
                    .apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            this.length - 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                itemBinding.acceptableAnswers.text =
                    acceptableAnswerPrefix.append(acceptableTextAnswers)
            }
        } else {
            // The alert is hidden when something is picked and either all correct ids are included
            // or the question is not multi-answer. For a multi-answer question with correct {1,2}
            // and picks {1}, the "some answers" alert shows; for a single-answer question, any
            // pick hides it.
            if (!questionResponse?.answerChoiceIds.isNullOrEmpty() &&
                (questionResponse?.answerChoiceIds?.containsAll(question.correctChoices) == true ||
                        question.questionType != LearningAssessmentData.QuestionType.MultipleChoiceMultipleAnswer)
            ) {
                itemBinding.alert.visibility = View.GONE
            } else {
                // No picks gives the "no answers" alert; otherwise the multi-answer selection is
                // missing a correct id.
                if (questionResponse?.answerChoiceIds.isNullOrEmpty())
                    showAlert(
                        R.string.assessment_question_alert_no_answers,
                        R.color.red,
                        R.drawable.ic_close_red
                    )
                else
                    showAlert(
                        R.string.assessment_question_alert_some_answers,
                        R.color.red,
                        R.drawable.ic_close_red
                    )
            }
        }
    }

    fun showAlert(
        @StringRes titleId: Int,
        @ColorRes colorId: Int,
        @DrawableRes iconId: Int
    ) {
        // Setting the left icon with zeros elsewhere also clears any top, right or bottom drawable
        // set earlier.
        itemBinding.alert.apply {
            visibility = View.VISIBLE
            text = itemView.resources.getString(titleId)
            setTextColor(context.getColor(colorId))
            setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
            compoundDrawablePadding = 24
        }
    }
}
