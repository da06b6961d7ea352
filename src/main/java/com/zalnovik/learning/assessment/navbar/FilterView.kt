/*
 * Builds the side navigation as a bar of two filter buttons above a vertical container of rows,
 * which updateAttempt clears and refills from a NavigationBarAttempt. Each section gets a bold
 * header and one row for each question that passes the filter, and a section left with no rows is
 * skipped. The filter is read only when updateAttempt runs, so a new filterType shows only after
 * the next call. Rows get tap listeners only if controller is set at that moment.
 */
package com.zalnovik.learning.assessment.navbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.R
import com.zalnovik.learning.models.LearningAssessmentData
import unnamed.FilterAllClickListener
import unnamed.NavigationQuestionClickListener
import unnamed.NotAnsweredFilterClickListener

/**
 * The attempt's side navigation: its sections, each with its questions (answered or not, the selected one in bold),
 * filtered by [filterType] (all questions, FilterAllClickListener, or those not answered: NotAnsweredFilterClickListener); a question's row
 * opens it through the [controller]. Written from its callers.
 */
class FilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class FilterType { All, NotAnswered }

    val filterType: LiveData<FilterType> = MutableLiveData(FilterType.All)

    /**
     * Holds the attempt last passed to updateAttempt, the only place it is set; it stays null
     * until the first call.
     */
    var currentAttempt: LearningAssessmentData.NavigationBarAttempt? = null
        private set

    var controller: AssessmentNavigationController? = null

    /**
     * Rows sit apart from the filter bar, so the removeAllViews in updateAttempt clears them and
     * never the buttons.
     */
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        val filters = LinearLayout(context)
        filters.addView(Button(context).apply {
            setText(R.string.assessment_filter_all)
            setOnClickListener(FilterAllClickListener(this@FilterView))
        })
        filters.addView(Button(context).apply {
            setText(R.string.assessment_not_answered)
            setOnClickListener(NotAnsweredFilterClickListener(this@FilterView))
        })
        addView(filters)
        addView(rows)
    }

    fun updateAttempt(attempt: LearningAssessmentData.NavigationBarAttempt) {
        currentAttempt = attempt
        rows.removeAllViews()
        // All shows every question; NotAnswered keeps only those whose isAnswered is false.
        val notAnsweredOnly = filterType.value == FilterType.NotAnswered
        attempt.sections.forEach { section ->
            val questions = section.questions.filter { !notAnsweredOnly || !it.isAnswered }
            // Under NotAnswered, a section whose questions are all answered gets no header at all.
            if (questions.isEmpty()) return@forEach
            rows.addView(TextView(context).apply {
                // An untitled section falls back to a numbered label, such as section 2 of 5,
                // where 5 counts every section of the attempt, including any the filter skipped.
                text = section.title ?: context.getString(R.string.assessment_section_of, section.sectionNumber, attempt.sections.size)
                setTypeface(typeface, Typeface.BOLD)
                setPadding(16, 24, 16, 8)
            })
            questions.forEach { question ->
                rows.addView(TextView(context).apply {
                    text = context.getString(
                        R.string.assessment_navigation_question, question.questionNumber, question.title.orEmpty(),
                        context.getString(if (question.isAnswered) R.string.assessment_answered else R.string.assessment_not_answered)
                    )
                    // The selected question is marked twice, with the view's selected state and
                    // with bold text.
                    isSelected = question.isSelected
                    if (question.isSelected) setTypeface(typeface, Typeface.BOLD)
                    setPadding(32, 16, 16, 16)
                    // With a null controller the row gets no listener, so the controller has to be
                    // set before updateAttempt for taps to work.
                    controller?.let { setOnClickListener(NavigationQuestionClickListener(it, section.sectionNumber, question)) }
                })
            }
        }
    }
}
