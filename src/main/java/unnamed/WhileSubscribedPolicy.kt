/*
 * Starts sharing on the first subscriber and stops 5000 ms after the last leaves.
 */
package unnamed

import kotlinx.coroutines.flow.SharingStarted

object WhileSubscribedPolicy {

    val whileSubscribed =
        SharingStarted.WhileSubscribed(5000L)


}
