/*
 * Starts a search on Dispatchers.Default through runSearch. Before that it records the provider's
 * current string and cancels the previous job, so each call cancels the search started by the call
 * before it.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class RequestLauncher {
    var job: Job? = null
    var currentString: String = ""

    val mutex = Mutex()

    fun search(currentStringProvider: () -> String, apiCall: suspend (String) -> Unit, scope: ViewModelCoroutineScope) {
        currentString = currentStringProvider.invoke()
        job?.cancel()
        job = scope.launch(Dispatchers.Default) {
            runSearch(currentStringProvider, this@RequestLauncher, apiCall)
        }
    }
}
