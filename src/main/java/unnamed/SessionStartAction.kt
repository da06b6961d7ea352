/*
 * When the session is active, starts text input on the holder's service and installs a new legacy
 * bridge on the holder, the handler and the session; it always returns a new SessionStartResult.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SessionStartAction(
    private val session: ActionContext,
    private val connectionHolder: ConnectionHolder,
    private val requestOwner: ResultRecord,
    private val options: ImeOptions
) : (AdapterEntry) -> SessionStartResult {
    override fun invoke(entry: AdapterEntry): SessionStartResult {
        if (session.isActive()) {
            val captured = Ref.ObjectRef<LegacyTextInputBridge?>()
            val handler = ListMappingCallback(session.state, session.listener, captured)

            val service = connectionHolder.service
            service.startInput(requestOwner, options, handler, session.params)
            val newBridge = LegacyTextInputBridge(connectionHolder, service)

            connectionHolder.currentBridge.set(newBridge)
            // The handler was built before the bridge existed, so it reads the bridge through this
            // ref, which is filled only after startInput returns.
            captured.element = newBridge
            session.activeBridge = newBridge
        }
        return SessionStartResult()
    }
}
