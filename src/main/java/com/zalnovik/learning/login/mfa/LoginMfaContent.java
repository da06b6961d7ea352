/*
 * Draws the MFA screen of a LoginMFAFragment from a captured MfaModel, compact flag and
 * PaddingValues. Each call first honours the composer's skip request, then draws nothing when the
 * model is null. Otherwise it reads the fragment's view model, takes an image callback from the
 * composer's slot, and passes all of these to MfaScreensKt.MfaContent. The callback stays in the
 * slot across compositions and is rebuilt only for a different fragment instance.
 */
package com.zalnovik.learning.login.mfa;

import com.zalnovik.learning.models.mfa.MfaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Base64ImageCallback;
import unnamed.LoginViewModel;
import unnamed.MfaScreensKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

public final class LoginMfaContent implements Function2 {
    public final MfaModel model;
    public final boolean compact;
    public final PaddingValues callbacks;
    public final LoginMFAFragment fragment;

    public LoginMfaContent(MfaModel mfaModel, boolean compact, PaddingValues mfaCallbacks, LoginMFAFragment loginMFAFragment) {
        this.model = mfaModel;
        this.compact = compact;
        this.callbacks = mfaCallbacks;
        this.fragment = loginMFAFragment;
    }

    @Override
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer session = (Composer) sessionObject;
        // With flags 1, 1 & 3 = 1, so the body runs even on a skipping composer.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            if (session.getSkipping()) {
                session.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        final MfaModel mfaModel = this.model;
        // With a null model no group is opened and nothing is drawn, yet the call still returns
        // Unit.
        if (mfaModel != null) {
            final LoginMFAFragment loginMFAFragment = this.fragment;
            LoginViewModel viewModel = loginMFAFragment.getViewModel();
            session.startReplaceGroup(689971674);
            // changedInstance compares by instance, so an equal but different fragment still
            // rebuilds the callback.
            boolean changed = session.changedInstance(loginMFAFragment);
            Object cached = session.rememberedValue();
            final PaddingValues mfaCallbacks = this.callbacks;
            if (changed || cached == Composer.Companion.getEmpty()) {
                cached = new Base64ImageCallback(loginMFAFragment);
                session.updateRememberedValue(cached);
            }
            Function1 imageCallback = (Function1) cached;
            // startReplaceGroup and endReplaceGroup bracket only the cached lookup, so MfaContent is called after
            // endReplaceGroup.
            session.endReplaceGroup();
            MfaScreensKt.MfaContent(this.compact, mfaCallbacks, mfaModel, viewModel, imageCallback, session, 0);
        }
        return Unit.INSTANCE;
    }
}
