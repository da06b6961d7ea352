package com.zalnovik.learning.login.mfa;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Hands rendering to the fragment's own LoginMfaFragmentContent.
 */
public final class LoginMfaFragmentContent implements Function2 {
    public final LoginMFAFragment fragment;

    public LoginMfaFragmentContent(LoginMFAFragment loginMFAFragment) {
        this.fragment = loginMFAFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer session = (Composer) obj;
        // With flags 6 (6 & 3 = 2) and a skipping composer, only skipToGroupEnd runs and the content is
        // not called.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        this.fragment.LoginMfaFragmentContent(session, 0);
        return Unit.INSTANCE;
    }
}
