/*
 * Registers the listener on the application context, ignores the passed entry, and returns a
 * registration object that holds the context and listener.
 */
package unnamed

import android.content.Context

class ComponentCallbacksRegistrar2(
    private val context: Context,
    private val callbacks: ComponentCallbacksListener,
) : (AdapterEntry) -> ComponentCallbacksRegistration {
    override fun invoke(entry: AdapterEntry): ComponentCallbacksRegistration {
        context.applicationContext.registerComponentCallbacks(callbacks)
        return ComponentCallbacksRegistration(context, callbacks)
    }
}
