package unnamed

import com.zalnovik.learning.models.lxp.journey.JourneySection

/**
 * Forwards a journey section to an optional callback.
 */
class OptionalJourneySectionCallback(val callback: ((JourneySection) -> Unit)?) : Function1<JourneySection, Unit> {
    override fun invoke(journeySection: JourneySection) {
        // With a null callback the section is dropped.
        callback?.invoke(journeySection)
    }
}
