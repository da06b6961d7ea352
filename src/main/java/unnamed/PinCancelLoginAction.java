/*
 * Runs when the PIN step is cancelled. It records the cancellation on the user's PIN info and
 * switches the view model to Authenticating, then logs the user in.
 */
package unnamed;

import com.zalnovik.learning.login.LoginActivity;
import com.zalnovik.learning.models.AuthenticationState;
import com.zalnovik.learning.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinCancelLoginAction implements Function0 {
    public final User $user;
    public final LoginActivity $activity;

    public PinCancelLoginAction(LoginActivity loginActivity, User user) {
        this.$user = user;
        this.$activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        int i = LoginActivity.stableFlags;
        // The flag and state are set before loginUser, so the login sees the cancelled PIN and the
        // authenticating state.
        this.$user.getPinInfo().setHasCancelledPIN(true);
        this.$activity.getViewModel().setAuthenticationState(AuthenticationState.Authenticating.INSTANCE);
        this.$activity.loginUser(this.$user);
        return Unit.INSTANCE;
    }
}
