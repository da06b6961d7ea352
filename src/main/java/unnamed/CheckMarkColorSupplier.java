/*
 * Works as a lambda whose result depends on the kind chosen at construction: kind 0 returns Unit,
 * and any other kind returns the Integer -1.
 */
package unnamed;

import com.zalnovik.learning.login.LoginActivity;
import com.zalnovik.learning.markdowneditor.MarkdownEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckMarkColorSupplier implements Function0 {
    public final int kind;

    public CheckMarkColorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                int value = LoginActivity.stable;
                return Unit.INSTANCE;
            }
            // Every kind other than 0, negative values included, lands here and yields -1 boxed as
            // an Integer.
            default: {
                int value2 = MarkdownEditText.NO_FLAGS;
                return -1;
            }
        }
    }
}
