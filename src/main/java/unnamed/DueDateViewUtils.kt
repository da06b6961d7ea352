package unnamed

import timber.log.Timber

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.view.View
import android.widget.TextView
import com.zalnovik.learning.R
import com.zalnovik.learning.markdowneditor.MarkdownEditText
import com.zalnovik.learning.models.DueDateIndicator
import java.util.Date

/**
 * Manages the display of a due date on a [TextView].
 *
 * This function sets the formatted due date text, updates the content description for accessibility,
 * and applies a color indicator (past due, due soon, or normal) based on the date.
 *
 * The [TextView] receiver displays the due date.
 * @param dueDate The due date to display. If `null`, displays "No due date".
 * @param userDateFormat The date format as a String
 * @param currentTimeZone The timezone offset, appended to "UTC", to use for conversion.
 */
fun TextView.setDueDate(dueDate: Date?, userDateFormat: String, currentTimeZone: String?)  {
    val view = this
    Timber.v("Step START")

    Timber.v("dueDate from DB $dueDate")

    val dueDateTimeZone: Pair<Date?, String?>? = dueDate?.let {
        // The offset is prefixed with UTC, so "+05:30" becomes "UTC+05:30". A null zone passes
        // null.
        DateUtils.convertDateToUserTimeZone(it, userDateFormat, currentTimeZone?.let { "UTC$it" })
    }

    // A null dueDate or a null conversion both fall back to the no-due-date text with no Date.
    val dueDateResult = dueDateTimeZone ?: Pair(null, view.context.getString(R.string.no_due_date))

    Timber.v(
        "dueDate from CalendarUtil.convertDateToUserTimeZone output Date ${dueDateResult.first}")
    Timber.v(
        "dueDate from CalendarUtil.convertDateToUserTimeZone output String ${dueDateResult.second}")

    view.text = dueDateResult.second
    view.contentDescription = dueDateResult.second

    // The color is based on the raw dueDate, so the user time zone is ignored here.
    val dueDateIndicator = DueDateIndicator.get(dueDate)
    val colorResValue = when (dueDateIndicator) {
        DueDateIndicator.PAST_DUE -> R.color.red
        DueDateIndicator.DUE_SOON -> R.color.yellow
        else -> R.color.black
    }
    view.setTextColor(view.context.getColor(colorResValue))
    Timber.v("Step END")
}

fun setTextOrHide(
    view: TextView,
    primary: String?,
    fallback: String?,
    defaultContentDescription: String?
) {
    when {
        // A blank primary counts as missing and drops through to the fallback.
        primary.isNullOrBlank().not() -> {
            view.text = primary
            // The override changes only what accessibility announces; the visible text stays
            // primary.
            view.contentDescription = defaultContentDescription ?: primary
            view.visibility = View.VISIBLE
        }

        // Any non-null fallback is shown, even an empty or blank one, and the view stays visible.
        fallback != null -> {
            view.text = fallback
            view.contentDescription = fallback
            view.visibility = View.VISIBLE
        }

        else -> {
            view.text = ""
            view.contentDescription = ""
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            view.visibility = View.GONE
        }
    }
}

fun TextView.setOptionalText(
    string: String?,
    fallback: String? = null
) {
    setTextOrHide(
        view = this,
        primary = string,
        fallback = fallback,
        defaultContentDescription = null
    )
}

fun TextView.setTrainingType(
    trainingType: String?
) {
    val view = this
    val context: Context = view.context
    val defaultContentDescription: String? = "${context.getString(R.string.res_training_type)} $trainingType. "
    // Because the fallback is null, a blank trainingType hides the view and the built description
    // goes unused.
    setTextOrHide(
        view = view,
        primary = trainingType,
        fallback = null,
        defaultContentDescription = defaultContentDescription
    )
}

fun TextView.setTextOrDefault(text: String?, contentDescription: String?): Boolean {
    val isValid = !text.isNullOrBlank()
    if (isValid) {
        this.text = text
        this.contentDescription = text
    } else if (contentDescription != null) {
        // A blank text shows contentDescription instead. A non-null but blank contentDescription
        // still returns true.
        this.text = contentDescription
        this.contentDescription = contentDescription
    } else {
        this.text = ""
        this.contentDescription = ""
        return false
    }
    return true
}
