/*
 * Routes an incoming messaging intent either through a service-start task or through a shared
 * SessionContract dispatcher. handleIntent first replaces a base64 gcm.rawData64 extra with
 * decoded rawData bytes, and then chooses a path. Apps targeting below SDK 26, or intents with
 * flag bit 28 set, go through MessagingServiceStarter with DispatchFallback chained after it; all
 * other intents go straight to dispatch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

public final class MessageIntentHandler
{
    /**
     * Guards the lazy creation of the one dispatcher that all dispatch calls share.
     */
    public static final Object sLock = new Object();
    public static SessionContract sDispatcher;
    public final Context context;
    public final DirectExecutor executor;

    public MessageIntentHandler(Context context)
    {
        this.context = context;
        executor = new DirectExecutor();
    }

    /**
     * If isForeground is true, the intent is sent and a task already completed with -1 is
     * returned; when wake-lock permission is held, the intent is also marked wakeful and a
     * completion listener is attached. If isForeground is false, the send task is returned mapped
     * through ResultTransform.
     */
    public static LoadTask<Integer> dispatch(Context context, Intent intent, boolean isForeground)
    {
        SessionContract d;
        synchronized (sLock) {
            if (sDispatcher == null)
                sDispatcher = new SessionContract(context);
            d = sDispatcher;
        }
        if (isForeground)
            if (NetworkPermissionCache.getInstance().hasWakeLockPermission(context))
            {
                Object obj = ForegroundServiceStarter.lock;
                synchronized (obj)
                {
                    ForegroundServiceStarter.ensureStarted(context);
                    // The flag is read before it is set, so the wake lock is acquired only once
                    // for an intent that was already marked.
                    boolean wakeLockHeld = intent.getBooleanExtra(
                            "com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!wakeLockHeld)
                        ForegroundServiceStarter.wakeLockHolder.acquire(ForegroundServiceStarter.wakeLockTag);
                    d.send(intent).addOnCompleteListener(new TrainingActionsFilterListener(intent));
                }
            }
            else
            {
                d.send(intent);
            }
        else
            return d.send(intent).continueWith(new DirectExecutor(), new ResultTransform());

        return Tasks.forResult(-1);
    }

    public final LoadTask<Integer> handleIntent(Intent intent)
    {
        String msg = intent.getStringExtra("gcm.rawData64");
        if (msg != null) {
            // Flag 0 is Base64.DEFAULT, and the encoded extra is removed so the payload is carried
            // only once, as bytes.
            intent.putExtra("rawData", Base64.decode(msg, 0));
            intent.removeExtra("gcm.rawData64");
        }
        final Context ctx = context;
        boolean isOreoSdk = ctx.getApplicationInfo().targetSdkVersion >= 26;
        // 1 << 28 equals Intent.FLAG_RECEIVER_FOREGROUND, and the result is also passed on as
        // isForeground.
        boolean hasServiceFlag = (intent.getFlags() & (1 << 28)) != 0;
        if (!isOreoSdk || hasServiceFlag)
        {
            DirectExecutor directExecutor = executor;
            return Tasks.call(directExecutor, new MessagingServiceStarter(ctx, intent))
                    .continueWithTask(directExecutor, new DispatchFallback(ctx, intent, hasServiceFlag));
        }
        else
            return dispatch(ctx, intent, hasServiceFlag);
    }
}
