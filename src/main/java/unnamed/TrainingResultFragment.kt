package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import com.zalnovik.learning.models.ilt.SessionDetail

/**
 * [TrainingResultFragment] shows the list of training attendance results.
 */
class TrainingResultFragment : Fragment() {
    private lateinit var binding: AttendanceResultBinding

    // Shared with the other screens of the session details navigation graph
    private val viewModel: SessionDetailsViewModel by navGraphViewModels(R.id.graphSessionDetails) { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModel is created lazily, on first use in onViewCreated, so the factory must be assigned
     * by then. If LearningApp.A is null it stays unset and that first use throws.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_attendance_result_list, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. A null
        // live data means nothing is observed.
        viewModel.trainingAttendanceLiveData?.observe(viewLifecycleOwner) { attendanceResults ->
            displayTrainingAttendance(attendanceResults)
        }
    }

    /**
     * The session's result as the LMS gives it (the user's status in the session) and the attendance it requires
     * (its parts); the empty view while neither is known.
     */
    fun displayTrainingAttendance(sessionDetail: SessionDetail?) {
        val status = sessionDetail?.userLoStatus
        binding.resultPassFailText.setOptionalText(status)
        binding.requiredAttendanceValue.setOptionalText(sessionDetail?.partsCountString)
        binding.emptyView.visibility = if (status.isNullOrBlank() && sessionDetail?.partsCountString.isNullOrBlank()) View.VISIBLE else View.GONE
    }
}
