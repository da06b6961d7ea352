/*
 * A single class that plays two roles depending on what it was built from. Built from a fragment,
 * it handles fragment results; built from a payload, it passes that payload to the PayloadTarget
 * given to invoke. Each role casts target to its own type, so calling the other role's method
 * throws ClassCastException.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class TopicResultHandler private constructor(
    private val target: Any
) : RequestResultListener, CheckedChangeListener {

    constructor(source: PayloadTarget.Source, payload: Payload) : this(payload as Any)

    constructor(fragment: ObservationNoteListFragment) : this(fragment as Any)

    override fun onResult(requestKey: String, bundle: Bundle) {
        val fragment = target as ObservationNoteListFragment
        // Results that arrive while the adapter is empty are ignored, so no scroll happens.
        if (fragment.adapter.itemCount() > 0) {
            // The scroll runs in the fragment's lifecycleScope, so it is cancelled if the fragment
            // is destroyed first.
            fragment.lifecycleScope.launch {
                ScrollToTopDelayed(fragment)()
            }
        }
    }

    override fun invoke(value: Any?) {
        val receiver = value as PayloadTarget
        val payload = target as Payload
        receiver.accept(payload)
        payload.code
    }
}
