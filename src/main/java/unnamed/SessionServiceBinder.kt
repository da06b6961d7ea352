/*
 * Initializes the controller, then binds its application context to SessionLifecycleService. The
 * bind intent carries the callback Messenger under "ClientCallbackMessenger".
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Messenger
import android.os.Process
import com.google.firebase.sessions.SessionLifecycleService

class SessionServiceBinder(val firebaseApp: ConversationController) : Program {
  override fun deliver(callback: Messenger, serviceConnection: MessengerServiceConnection) {
    firebaseApp.initialize()
    val appContext: Context = firebaseApp.app.applicationContext
    val intent = Intent(appContext, SessionLifecycleService::class.java)
    // The action holds the caller's process ID as text; process 4321 gives the action "4321".
    intent.action = Process.myPid().toString()
    intent.putExtra(
      "ClientCallbackMessenger", callback
    )
    // BIND_AUTO_CREATE keeps the service running while it is bound.
    val flags = Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
    var bindResult = false
    try {
      // If bindService throws SecurityException, bindResult stays false and the cleanup below
      // runs.
      bindResult = appContext.bindService(intent, serviceConnection, flags)
    } catch (e: SecurityException) {
    }
    // A failed bind still gets unbound; an unregistered connection is ignored.
    if (!bindResult) {
      try {
        appContext.unbindService(serviceConnection)
      } catch (e: IllegalArgumentException) {
      }
    }
  }
}
