/*
 * Recomposition lambda that calls MfaContent again with the values captured at construction and
 * returns Unit. The composer argument is forwarded, while the incoming changed-flags value is only
 * unboxed.
 */
package unnamed;

import com.zalnovik.learning.models.mfa.MfaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MfaSubmitCallback implements Function2 {
    public final boolean $isSilent;
    public final LoginViewModel $callbackHolder;
    public final PaddingValues $coordinator;
    public final MfaModel $mfaModel;
    public final Function1 $onResult;

    public MfaSubmitCallback(boolean isSilent, PaddingValues contentInsets, MfaModel mfaModel, LoginViewModel loginViewModel, Function1 onResult, int i) {
        this.$isSilent = isSilent;
        this.$coordinator = contentInsets;
        this.$mfaModel = mfaModel;
        this.$callbackHolder = loginViewModel;
        this.$onResult = onResult;
    }

    @Override
    public final Object invoke(Object sessionObject, Object changedFlags) {
        Composer mutableSession = (Composer) sessionObject;
        ((Integer) changedFlags).getClass();
        // Passes flags derived from the constant 1 through updateChangedFlags, not the caller's
        // flags.
        MfaScreensKt.MfaContent(this.$isSilent, this.$coordinator, this.$mfaModel, this.$callbackHolder, this.$onResult, mutableSession, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
