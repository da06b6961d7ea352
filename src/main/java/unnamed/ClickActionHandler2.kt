/*
 * Handles clicks for one of two screens chosen by kind: with kind 0 it saves a meeting from
 * AddEditMeetingDetailFragment, and with any other value it passes the click to
 * AssessmentHeaderFragment.onHeaderClick. Saving first copies the typed title into the view model.
 * It then creates a meeting when the navigation arguments carry no meetingId, or updates the
 * loaded one otherwise. Either way the work runs as a coroutine in the view model's scope rather
 * than in the click.
 */
package unnamed

import android.view.View
import androidx.fragment.app.f
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.assessment.AssessmentHeaderFragment
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ClickActionHandler2(
    private val fragment: f,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The casts below throw ClassCastException if kind does not match the fragment passed in,
        // so each kind value must be paired with its own fragment class.
        when (kind) {
            0 -> {
                val detailFragment = fragment as AddEditMeetingDetailFragment
                detailFragment.viewModel.meetingTitle.update {
                    detailFragment.detailBinding!!.meetingTitleInput.text.toString()
                }
                if (detailFragment.args.meetingId == null) {
                    val viewModel = detailFragment.viewModel
                    val conversationId = detailFragment.args.conversationId ?: ""
                    val checked = detailFragment.detailBinding!!.optionCheckBox.isChecked
                    val format: DateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                    // If looking up the user's time zone code throws, the device default zone is
                    // used; the zone decides which instant the parsed wall-clock time means.
                    format.timeZone = try {
                        TimeZone.getTimeZone(viewModel.user.timeZoneCode)
                    } catch (e: Exception) {
                        TimeZone.getDefault()
                    }
                    val start = DateTimeUtils.combine(viewModel.startDate.value, viewModel.startTime.value)
                    // Throws ParseException unless the combined start string matches the pattern
                    // above; the parsed date goes to the create job along with the raw start and
                    // end strings.
                    val date = format.parse(start)
                    val end = DateTimeUtils.combine(viewModel.endDate.value, viewModel.endTime.value)
                    @Suppress("UNCHECKED_CAST")
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = CreateMeetingJob(viewModel, date, start, end, checked, conversationId, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    val viewModel = detailFragment.viewModel
                    val checked = detailFragment.detailBinding!!.optionCheckBox.isChecked
                    viewModel.uiState.update { it.copy(isSaving = true) }
                    val meeting = viewModel.meeting.value
                    val format: DateFormat = SimpleDateFormat("M/d/yyyy_h:mm a", Locale.getDefault())
                    format.timeZone = try {
                        TimeZone.getTimeZone(viewModel.user.timeZoneCode)
                    } catch (e: Exception) {
                        TimeZone.getDefault()
                    }
                    // Date and time are joined with an underscore to match the pattern, so each
                    // must have the M/d/yyyy and h:mm a shapes or parse throws.
                    val startDate = format.parse("${viewModel.startDate.value}_${viewModel.startTime.value}")
                    val endDate = format.parse("${viewModel.endDate.value}_${viewModel.endTime.value}")
                    // Unlike the create path this launch names no dispatcher, so it runs on the
                    // default dispatcher of viewModelScope.
                    @Suppress("UNCHECKED_CAST")
                    viewModel.viewModelScope.launch(
                        block = UpdateMeetingJob(viewModel, meeting, startDate, endDate, null, checked)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            else -> {
                AssessmentHeaderFragment.onHeaderClick(
                    fragment as AssessmentHeaderFragment, view
                )
            }
        }
    }
}
