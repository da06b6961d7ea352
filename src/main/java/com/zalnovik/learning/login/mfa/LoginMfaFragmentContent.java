package com.zalnovik.learning.login.mfa;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Hands rendering to the fragment's own LoginMfaFragmentContent.
 */
public final class LoginMfaFragmentContent implements Function2 {
    public final LoginMFAFragment fragment;

    public LoginMfaFragmentContent(LoginMFAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With flags 6 (6 & 3 = 2) and a skipping composer, only skipToGroupEnd runs and the content is
        // not called.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        this.fragment.LoginMfaFragmentContent(composer, 0);
        return Unit.INSTANCE;
    }
}
