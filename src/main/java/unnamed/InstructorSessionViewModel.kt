package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagingData
import com.zalnovik.learning.models.IltSessionPartDetails
import com.zalnovik.learning.repositories.IltSessionPartRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The instructor's session parts (InstructorSessionFragment, iltQrCodeFragment): today's parts, or
 * those of the session whose locator number is searched for; a part opens the QR code scanner.
 */
class InstructorSessionViewModel @Inject constructor(
    val repository: IltSessionPartRepository,
    val analytics: AppAnalytics
) : ViewModel() {

    /**
     * The search box's text as last submitted: empty for today's parts, else a locator number.
     */
    val searchQuery = MutableLiveData("")

    /**
     * The parts of the query submitted, loaded by SessionPartLoader's kind 0: an empty query loads by date, any other
     * by locator number (one that is no Int finds no part: an empty list); both ask for page 1, size 50.
     */
    @Suppress("UNCHECKED_CAST")
    val sessionParts: LiveData<PagingData<IltSessionPartDetails>> = searchQuery.switchMap { query ->
        SessionPartLoader(this, 0)(query) as LiveData<PagingData<IltSessionPartDetails>>
    }

    fun setQuery(query: String) {
        searchQuery.value = query
    }

    fun currentDate(): Date = Date()

    companion object {
        /**
         * The date the parts are asked for: today in UTC, yyyy-MM-dd.
         */
        fun sessionRequestKey(): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
    }
}
