/*
 * Handles an observed value by `kind`: kind 0 fills an attendance result screen from a resource
 * whose data is a Training, and any other kind stores the value as a StateEntry in a holder's
 * state. For kind 0 the result group and the part-wise list are hidden first. Each is shown again
 * only when pass, score or scheduleDetails in detailsApiData is non-null.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.view.isGone
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training

class DetailsBindingAction(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null resource, or data that is not a Training, leaves the screen as it was.
                val resource = value as Resource<*>?
                (resource?.data as? Training)?.let { trainingData ->
                    val fragment = target as AttendanceResultFragment

                    // The required attendance text is replaced only when both the value and the
                    // result of transformText are non-null; otherwise the old text stays.
                    trainingData.detailsApiData?.requiredAttendance
                        ?.let { transformText(it, AttendanceFragmentAction(fragment, 0)) }
                        ?.let { requiredAttendance ->
                            fragment.binding.requiredAttendanceValue.text = requiredAttendance
                        }

                    // Hiding the group here keeps it hidden when neither pass nor score exists;
                    // either branch below shows it again.
                    fragment.binding.resultGroup.isGone = true

                    trainingData.detailsApiData?.pass?.let { pass ->
                        fragment.binding.resultPassFailText.apply {

                            val label = fragment.getString(R.string.res_pass_fail_label)
                            val result = fragment.getString(if (pass) R.string.res_pass else R.string.res_fail)
                            val color =
                                if (pass) fragment.requireContext().getColor(R.color.green_progress) else Color.RED

                            // Label and result are joined by exactly one space, which the result
                            // span's start skips over.
                            val text = "$label $result"
                            val spannableStringBuilder = SpannableStringBuilder(text)

                            // The label is drawn in black, the result after it in the pass/fail color
                            val blackSpan = ForegroundColorSpan(Color.BLACK)
                            // The text starts with the label, so this index is 0.
                            val labelStart = text.indexOf(label)
                            spannableStringBuilder.setSpan(
                                blackSpan,
                                labelStart,
                                labelStart + label.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            val resultSpan = ForegroundColorSpan(color)
                            // Example: a 7-character label gives resultStart 0 + 7 + 1 = 8, so the
                            // colored span covers only the result word up to the end.
                            val resultStart = text.indexOf(label) + label.length + 1
                            val resultEnd = text.length
                            spannableStringBuilder.setSpan(
                                resultSpan,
                                resultStart,
                                resultEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            this.text = spannableStringBuilder
                        }
                        fragment.binding.resultGroup.isGone = false
                        fragment.binding.resultPassFailText.isGone = false
                    }
                    trainingData.detailsApiData?.score?.let { score ->
                        fragment.binding.resultScoreText.apply {
                            // The score is shown through toInt, so it always appears as a whole
                            // number.
                            text = "${fragment.getString(R.string.res_score_label)} ${score.toInt()}"
                        }
                        fragment.binding.resultGroup.isGone = false
                        fragment.binding.resultScoreText.isGone = false
                    }
                    // Hidden first so an earlier list is not left visible when scheduleDetails is
                    // null.
                    fragment.binding.partWiseAttendanceRecyclerView.isGone = true
                    trainingData.detailsApiData?.scheduleDetails?.let { details ->
                        val scheduleAdapter = BindingListAdapter(
                            R.layout.item_details_view_with_value_label,
                            PairBinder()
                        )
                        // Each map entry becomes a Pair for PairBinder, in the map's iteration
                        // order.
                        scheduleAdapter.submitList(details.entries.map { it.toPair() })
                        fragment.binding.partWiseAttendanceRecyclerView.adapter = scheduleAdapter
                        fragment.binding.partWiseAttendanceRecyclerView.isGone = false
                    }
                }
            }
            else -> {
                (target as StateHolder).state.value = value as StateEntry
            }
        }
    }
}
