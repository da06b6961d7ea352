/*
 * A success listener that schedules a refresh with zero delay. It does so only when
 * messaging.f.a() is true, the registration has a stored token, and no refresh is in progress.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshListener implements SuccessListener {

    public final FirebaseMessaging messaging;

    public TokenRefreshListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void onSuccess(Object pushRegistration) {
        FirebaseMessaging messaging = this.messaging;
        PushRegistration push = (PushRegistration) pushRegistration;
        if (messaging.f.a()) {
            if (push.tokenStore.get() != null) {
                PushRegistration registration = push;
                boolean flag;
                // inProgress is read under the registration's own lock. The refresh is scheduled
                // after that lock is released.
                synchronized (registration) {
                    flag = registration.inProgress;
                }
                if (!flag) {
                    push.scheduleRefresh(0L);
                }
            }
        }
    }

}
