/*
 * No-argument callback whose kind chooses the action: 0 sets the target MutableState3 to true, 1
 * sets it to false, and any other kind passes the result of dc3.a on the target ComposeView to
 * NavigationActions.navigateBackToUnifiedDetail.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableCallback2 implements Function0 {
        public final int kind;
        public final Object target;

        /**
         * The target must match the kind, a MutableState3 for 0 and 1 and a ComposeView otherwise,
         * or invoke throws ClassCastException.
         */
        public SwitchableCallback2(Object obj, int i) {
            this.kind = i;
            this.target = obj;
        }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    ((MutableState3) this.target).setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                case 1:
                    ((MutableState3) this.target).setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                default:
                    NavigationActions.navigateBackToUnifiedDetail(dc3.a((ComposeView) this.target));
                    return Unit.INSTANCE;
            }
        }
    }
