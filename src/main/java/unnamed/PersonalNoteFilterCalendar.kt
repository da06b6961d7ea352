package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.datePicker.DatePickerBean
import com.zalnovik.learning.models.getThemeColors
import java.util.Calendar

/**
 * Opens the shared calendar (graphCalender) on the previous meetings filter's start ([isFrom]) or end
 * date; its answer ("genericDateRequest", extra info 15 for the start) reaches PersonalNoteFilterDateResultListener.
 */
internal fun openFilterCalendar(fragment: PersonalNoteListFragment, isFrom: Boolean) {
    val filter = fragment.viewModel.filterFlow.value ?: return
    val calendar = Calendar.getInstance()
    calendar.time = if (isFrom) filter.fromMeetingDate else filter.toMeetingDate
    val user = LearningApp.component!!.userProvider.get()
    val bean = DatePickerBean(
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.YEAR),
        getThemeColors(user.theme.target, fragment.requireContext()).first,
        "M/d/yyyy",
    )
    fragment.findNavController().navigate(
        R.id.graphCalender,
        bundleOf("dateBean" to bean, "additionalInfo" to if (isFrom) 15 else 16)
    )
}

/**
 * An empty state's text: [title] in bold at [titleSize] sp over [message] at [messageSize] sp.
 */
internal fun formatTitleWithMessage(title: String, titleSize: Int, messageSize: Int, message: String): CharSequence {
    val text = SpannableStringBuilder(title)
    text.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(AbsoluteSizeSpan(titleSize, true), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.append("\n").append(message)
    text.setSpan(AbsoluteSizeSpan(messageSize, true), title.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}
