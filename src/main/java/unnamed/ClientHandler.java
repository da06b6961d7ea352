/*
 * Processes connection messages for a FeedbackListener on the supplied looper, choosing the action
 * by message.what. Each message carries a connection count in arg1. Task messages (what 1, 2 and
 * 7) also carry a RegisteredTask in obj. Messages whose count differs from the client's
 * connectionCount are discarded, and their task is cancelled where one exists. Result messages 3,
 * 4 and 5 report a ConnectionError to the client's connectionListener, 6 changes state and informs
 * the suspend listener, and task messages run the task's cached result before cancelling it.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

public final class ClientHandler extends BaseLooperHandler {
    public final FeedbackListener client;

    public ClientHandler(FeedbackListener feedbackListener, Looper looper) {
        super(looper);
        this.client = feedbackListener;
        Looper.getMainLooper();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        if (this.client.connectionCount.get() != message.arg1) {
            int i = message.what;
            if (i == 2 || i == 1 || i == 7) {
                RegisteredTask registeredTask = (RegisteredTask) message.obj;
                registeredTask.getClass();
                registeredTask.cancel();
                return;
            }
            return;
        }
        int i2 = message.what;
        // Messages 1, 7, 4 and 5 that arrive while the client is not connecting only cancel the
        // RegisteredTask held in obj.
        if ((i2 == 1 || i2 == 7 || i2 == 4 || i2 == 5) && !this.client.isConnecting()) {
            RegisteredTask registeredTask2 = (RegisteredTask) message.obj;
            registeredTask2.getClass();
            registeredTask2.cancel();
            return;
        }
        int i3 = message.what;
        if (i3 == 4) {
            // The error code from arg2 is stored on the client before the reporting code below
            // reads it back.
            this.client.connectionError = new ConnectionError(message.arg2);
            FeedbackListener feedbackListener = this.client;
            if (!feedbackListener.retried && !TextUtils.isEmpty(feedbackListener.getServiceClassName()) && !TextUtils.isEmpty(null)) {
                boolean classFound = true;
                try {
                    Class.forName(this.client.getServiceClassName());
                } catch (ClassNotFoundException e) {
                    classFound = false;
                }
                if (classFound && !this.client.retried) {
                    this.client.setConnectionState(3, null);
                    return;
                }
            }
            ConnectionError connectionError = this.client.connectionError;
            // With no stored error, a ConnectionError with code 8 is reported instead.
            if (connectionError == null) {
                connectionError = new ConnectionError(8);
            }
            this.client.connectionListener.onConnectionResult(connectionError);
            this.client.getClass();
            System.currentTimeMillis();
            return;
        }
        if (i3 == 5) {
            ConnectionError connectionError2 = this.client.connectionError;
            if (connectionError2 == null) {
                connectionError2 = new ConnectionError(8);
            }
            this.client.connectionListener.onConnectionResult(connectionError2);
            this.client.getClass();
            System.currentTimeMillis();
            return;
        }
        if (i3 == 3) {
            Object obj = message.obj;
            // obj becomes part of the error only when it is a PendingIntent; any other object is
            // dropped and null is passed.
            ConnectionError connectionError3 = new ConnectionError(message.arg2, obj instanceof PendingIntent ? (PendingIntent) obj : null);
            this.client.connectionListener.onConnectionResult(connectionError3);
            this.client.getClass();
            System.currentTimeMillis();
            return;
        }
        if (i3 == 6) {
            // State 5 is set before the listener hears arg2, and replaceState is called with 5 and
            // 1 only after that.
            this.client.setConnectionState(5, null);
            FeedbackListener.SuspendListener suspendListener = this.client.suspendListener;
            if (suspendListener != null) {
                suspendListener.onSuspended(message.arg2);
            }
            this.client.getClass();
            System.currentTimeMillis();
            FeedbackListener.replaceState(this.client, 5, 1, null);
            return;
        }
        // Message 2 needs a connected client; otherwise its task is cancelled without running.
        if (i3 == 2 && !this.client.isConnected()) {
            RegisteredTask registeredTask3 = (RegisteredTask) message.obj;
            registeredTask3.getClass();
            registeredTask3.cancel();
            return;
        }
        int i4 = message.what;
        if (i4 != 2 && i4 != 1 && i4 != 7) {
            // Unknown codes are logged through Log.wtf with a new Exception, so the log entry
            // carries a stack trace.
            Log.wtf("GmsClient", ListSizeFormatter.appendNumber(i4, "Don't know how to handle message: "), new Exception());
            return;
        }
        RegisteredTask registeredTask4 = (RegisteredTask) message.obj;
        Boolean result;
        // cachedResult is read under the task's own lock, and execute runs only when a result was
        // stored.
        synchronized (registeredTask4) {
            result = registeredTask4.cachedResult;
            if (registeredTask4.isCancelled) {
                registeredTask4.toString();
            }
        }
        if (result != null) {
            registeredTask4.execute();
        }
        // After running, the task is marked cancelled under the same lock and then cancel() is
        // called.
        synchronized (registeredTask4) {
            registeredTask4.isCancelled = true;
        }
        registeredTask4.cancel();
    }
}
