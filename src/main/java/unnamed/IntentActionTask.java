/*
 * Abstract task that turns a result code and optional bundle into a ConnectionError. A non-zero
 * code sets the session to state 1 and reports that code with any pendingIntent from the bundle. A
 * zero code reports error 8 only when hasResolution is false, and otherwise does nothing.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class IntentActionTask extends RegisteredTask {
    public abstract boolean hasResolution();

    public abstract void onResult(ConnectionError error);

    public final int resultCode;
    public final Bundle extras;
    public final FeedbackListener session;

    public IntentActionTask(FeedbackListener session, int resultCode, Bundle resultData) {
        super(session);
        this.session = session;
        this.resultCode = resultCode;
        this.extras = resultData;
    }

    @Override
    public final void execute() {
        int resultCode = this.resultCode;
        if (resultCode != 0) {
            session.setState(1, null);
            Bundle extras = this.extras;
            onResult(new ConnectionError(resultCode, extras != null ? (PendingIntent) extras.getParcelable("pendingIntent") : null));
            return;
        }
        if (!hasResolution()) {
            session.setState(1, null);
            onResult(new ConnectionError(8, null));
        }
    }
}
