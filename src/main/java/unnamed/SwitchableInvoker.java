/*
 * Zero-argument function whose behaviour depends on selector, and the receiver's type must match
 * the selector or the cast fails. Selector 0 reads the "userThemeColor" integer from a
 * CommentsFragment's arguments. Any other value sets a MutableState to false and returns Unit.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableInvoker implements Function0 {
    public final int selector;
    public final Object receiver;

    public SwitchableInvoker(Object receiver, int selector) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (selector) {
            case 0:
                BaseBundle arguments = ((CommentsFragment) receiver).getArguments();
                // Gives 0 when there are no arguments, and Bundle.getInt also gives 0 when the key
                // is missing.
                return arguments != null ? arguments.getInt("userThemeColor") : 0;
            default:
                ((MutableState) receiver).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
