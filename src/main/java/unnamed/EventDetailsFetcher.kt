/*
 * One function object serves two cases chosen by `$kind`. Kind 0 turns event detail metadata into
 * a session list fetch through the receiver view model's repository. Any other kind sets a
 * semantics content description from the receiver string.
 */
package unnamed

import com.zalnovik.learning.models.ilt.EventDetail
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.MutableLiveData

class EventDetailsFetcher(val `$receiver`: Any, val `$kind`: Int) : Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        when (`$kind`) {
            0 -> {
                val meta: EventDetailMetaData? = input as EventDetailMetaData?
                if (meta != null) {
                    val viewModel = `$receiver` as TrainingSessionViewModel
                    return viewModel.iltRepository.fetchEventDetailsSessionList(
                        viewModel.user,
                        meta.eventLoId,
                        meta.shouldFetch
                    )
                }
                // A null metadata yields a fresh, empty live data that this code never fills.
                return MutableLiveData<Resource<EventDetail>>()
            }
            else -> {
                val scope = input as SemanticsPropertyReceiver
                scope.contentDescription = `$receiver` as String
                return Unit
            }
        }
    }
}
