/*
 * Acts both as a query filter, keeping localizations whose portalUserKey equals the stored string,
 * and as a listener event whose invoke calls nothing on the listener.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import io.objectbox.query.QueryFilter

class ValueFilter private constructor(private val value: Any) :
    QueryFilter<CheckInsLocalization>, ListenerNotifier.Event<PlaybackEventListener> {

    /**
     * Stores the items list as the value; eventInfo is not kept.
     */
    constructor(eventInfo: PlaybackEventListener.EventInfo, items: List<*>) : this(items as Any)

    constructor(value: String) : this(value as Any)

    // No callback is made on the listener for this event.
    override fun invoke(listener: PlaybackEventListener) {
    }

    override fun keep(localizationItem: CheckInsLocalization): Boolean {
        return localizationItem.portalUserKey == value as String
    }
}
