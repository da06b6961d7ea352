package com.zalnovik.learning.login.mfa;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.MutableSession;

/**
 * Hands rendering to the fragment's own MfaContent.
 */
public final class LoginMfaFragmentContent implements Function2 {
    public final LoginMFAFragment fragment;

    public LoginMfaFragmentContent(LoginMFAFragment loginMFAFragment) {
        this.fragment = loginMFAFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        // With flags 6 (6 & 3 = 2) and an active session, only invalidate runs and MfaContent is
        // not called.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (session.isActive()) {
                session.invalidate();
                return Unit.INSTANCE;
            }
        }
        this.fragment.MfaContent(session, 0);
        return Unit.INSTANCE;
    }
}
