/*
 * Callback that receives a Messenger together with a MessengerServiceConnection.
 */
package unnamed;

import android.os.Messenger;

public interface MessengerCallback {
    void deliver(Messenger messenger, MessengerServiceConnection messengerServiceConnection);
}
