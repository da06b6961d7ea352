/*
 * Shows a graded attempt from its navigation args: the assessment's title, the status text, and
 * the score and passing score as percentages, each left blank when null. Review answers hands this
 * fragment to ResultFragmentClickListener, and Done pops the back stack up to and including
 * graph_assessment_base.
 */
package com.zalnovik.learning.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import unnamed.LearningAssessmentResultFragmentArgs
import unnamed.ResultFragmentClickListener

/**
 * An attempt's result: the status the LMS graded it with, its score and the score that passes; Review answers
 * opens the attempt again read-only (ResultFragmentClickListener), Done leaves the assessment. Written from its
 * callers: its args, ResultFragmentClickListener (getReviewArgs).
 */
class LearningAssessmentResultFragment : Fragment() {

    /**
     * Parsed once on first use; requireArguments throws if the fragment was created without
     * arguments.
     */
    val reviewArgs: LearningAssessmentResultFragmentArgs by lazy { LearningAssessmentResultFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_learning_assessment_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val attempt = reviewArgs.attempt
        view.findViewById<TextView>(R.id.resultTitle).text = reviewArgs.assessment.title
        view.findViewById<TextView>(R.id.resultStatus).text = attempt.status.status
        // A score of 85 shows as the localized label, a colon and "85%"; a null score empties the
        // view instead of showing a placeholder.
        view.findViewById<TextView>(R.id.resultScore).text =
            attempt.score?.let { "${getString(R.string.assessment_result_score)}: $it%" } ?: ""
        view.findViewById<TextView>(R.id.passingScore).text =
            reviewArgs.assessment.passingScore?.let { "${getString(R.string.assessment_result_passing_score)}: $it%" } ?: ""
        view.findViewById<View>(R.id.reviewButton).setOnClickListener(ResultFragmentClickListener(this))
        view.findViewById<View>(R.id.doneButton).setOnClickListener {
            // The true flag also removes graph_assessment_base itself, so the screen below the
            // assessment graph comes back on top.
            findNavController().popBackStack(R.id.graph_assessment_base, true)
        }
    }
}
