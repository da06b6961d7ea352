/*
 * Registers the callbacks on the application context when invoked and returns a handle holding the
 * context and callbacks; the entry argument is not used.
 */
package unnamed

import android.content.Context

class ComponentCallbacksRegistrar(val context: Context, val callbacks: AppComponentCallbacks) : (AdapterEntry) -> ComponentCallbacksHandle {
    override fun invoke(entry: AdapterEntry): ComponentCallbacksHandle {
        context.applicationContext.registerComponentCallbacks(callbacks)
        return ComponentCallbacksHandle(context, callbacks)
    }
}
