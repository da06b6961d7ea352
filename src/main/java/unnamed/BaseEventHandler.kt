/*
 * Base for Amplitude observe-type plugins whose final execute always returns null; subclasses
 * supply only warning and error handlers.
 */
package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

abstract class BaseEventHandler : Plugin {
    final override val type = Plugin.Type.Observe

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
    }

    final override fun execute(event: BaseEvent): BaseEvent? {
        return null

    }

    abstract fun onWarning(message: String)
    abstract fun onError(message: String)
}
