/*
 * Shows the competencies from the view model of the parent ObservationDetailsFragment as plain
 * TextViews built in code. Each emission of competencyUiState clears the list and rebuilds it.
 * Each competency gets a title row that opens its details, then a completed-of-total count row.
 * repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it again
 * when the view returns.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import kotlinx.coroutines.launch

/**
 * An observation's competencies tab: the competencies of [ObservationDetailsViewModel.competencyUiState], each
 * with its items completed; a competency opens its details. The first commit's CompetencyListFragment is another version's (it reads view model
 * members in no file), so the tab is written from the view model's competency state.
 */
class ObservationCompetenciesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_observation_competencies, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent must be an ObservationDetailsFragment, or this cast throws. The tab shares
        // that fragment's view model rather than creating its own.
        val viewModel = (requireParentFragment() as ObservationDetailsFragment).viewModel
        val list = view.findViewById<LinearLayout>(R.id.competencyList)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.competencyUiState.collect { state ->
                    list.removeAllViews()
                    // With null competencies the cleared list stays blank and no message appears.
                    // Only an empty list gets the no-competencies text.
                    val competencies = state.competencies ?: return@collect
                    if (competencies.isEmpty()) {
                        list.addView(TextView(requireContext()).apply { setText(R.string.observation_no_competencies) })
                    }
                    competencies.forEach { competency ->
                        list.addView(TextView(requireContext()).apply {
                            text = competency.title
                            textSize = 16f
                            // Padding is given in pixels, not dp, so the gap above each title
                            // varies with screen density.
                            setPadding(0, 24, 0, 0)
                            // A competency opens its details with its items' pages.
                            setOnClickListener {
                                // Both ids are passed. competencyId is the server's id and id is
                                // the local store id, which ObservationDao.replaceAttachmentIds
                                // keeps across refreshes.
                                findNavController().navigate(
                                    R.id.action_observationDetailsFragment_to_competencyDetailsFragment,
                                    bundleOf("competencyApiId" to competency.competencyId, "competencyObId" to competency.id)
                                )
                            }
                        })
                        list.addView(TextView(requireContext()).apply {
                            // Fills the string's two placeholders in order, completed then total.
                            // For example, 3 and 5 show three of five items done.
                            text = getString(
                                R.string.observation_competency_items_count,
                                competency.completedCompetencyItems, competency.totalCompetencyItems
                            )
                        })
                    }
                }
            }
        }
    }
}
