/*
 * Shows the parent AssessmentFragment's assessment title and a section-of-count line, both
 * following that fragment's view model through this view's lifecycle.
 */
package com.zalnovik.learning.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R

/**
 * The header of an attempt's pages (AssessmentFragment's child): the assessment's title and which section shows.
 */
class AssessmentHeaderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_assessment_header, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws unless this fragment is hosted as an AssessmentFragment's child, and it reuses
        // that parent's view model instead of creating its own.
        val viewModel = (requireParentFragment() as AssessmentFragment).viewModel
        val title = view.findViewById<TextView>(R.id.assessmentTitle)
        val progress = view.findViewById<TextView>(R.id.sectionProgress)
        viewModel.assessment.observe(viewLifecycleOwner) { title.text = it.title }
        viewModel.currentSectionIndex.observe(viewLifecycleOwner) { index ->
            val count = viewModel.attempt.value?.sections?.size ?: 0
            // The count is read from the attempt only when the index changes. An index outside 0
            // until count, or no attempt at all (count 0), blanks the text. For example, index 1
            // with 3 sections shows 2 of 3.
            progress.text = if (index in 0 until count) getString(R.string.assessment_section_of, index + 1, count) else ""
        }
    }
}
