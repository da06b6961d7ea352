package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalnovik.learning.models.IltSessionPartByLocatorRequestData
import com.zalnovik.learning.models.IltSessionPartDetails
import com.zalnovik.learning.models.IltSessionPartRequestData
import com.zalnovik.learning.repositories.IltSessionPartRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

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
     * SessionPartLoader's kind 0 (that file stays out, see build-out.txt): an empty query loads by
     * date, any other must parse as a locator number (else NumberFormatException); both ask for page
     * 1, size 50.
     */
    val sessionParts: LiveData<PagingData<IltSessionPartDetails>> = searchQuery.switchMap { query ->
        val sessionParts = if (query!!.length == 0) {
            val requestData = IltSessionPartRequestData(sessionRequestKey(), 1, 50)
            repository.getSessionPart(requestData).cachedIn(viewModelScope)
        } else {
            val requestData = IltSessionPartByLocatorRequestData(Integer.parseInt(query), 1, 50)
            repository.getSessionPartByLocatorNumber(requestData).cachedIn(viewModelScope)
        }
        sessionParts.asLiveData(Dispatchers.Main)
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
