/*
 * On every lifecycle state change, calls callMethods on each generated adapter in array order,
 * making two full passes over the array.
 */
package unnamed

import java.util.HashMap

class GeneratedAdaptersObserver(
    val generatedAdapters: Array<GeneratedMethodAdapter>,
) : StateEventObserver {
    override fun onStateChanged(source: StateEventSource, event: StateLifecycle.Event) {
        val logs = HashMap<String, Throwable>()
        for (adapter in generatedAdapters) {
            adapter.callMethods()
        }
        for (adapter in generatedAdapters) {
            adapter.callMethods()
        }
    }
}
