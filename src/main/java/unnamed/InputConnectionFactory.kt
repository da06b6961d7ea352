/*
 * Creates a BaseInputConnection on the host's view, with full editor mode turned off.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection

class InputConnectionFactory(val host: ScopeFactory) : Function0<BaseInputConnection> {
    override fun invoke(): BaseInputConnection {
        return BaseInputConnection(host.view, false)
    }
}
