/*
 * Dispatches on kind: 0 sets the semantics contentDescription to callback, read as a String; any
 * other kind passes the JourneySection to callback as a function and does nothing when callback is
 * null.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.zalnovik.learning.models.lxp.journey.JourneySection

class JourneySectionCallback(
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {
    
    override fun invoke(value: Any?): Unit {

        when (kind) {

            0 -> {

                (value as SemanticsPropertyReceiver).contentDescription = callback as String
            }

            else -> {
                val section = value as JourneySection
                @Suppress("UNCHECKED_CAST")
                (callback as Function1<JourneySection, Unit>?)?.invoke(section)
            }

        }
    }
}
