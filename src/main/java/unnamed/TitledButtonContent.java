/*
 * Composable content for a titled back button. When the changed bits allow it and the session is
 * active, it only calls invalidate. Otherwise it remembers a FunctionInvoker wrapping onClick and
 * renders a button with the back-button modifier and the title as text content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TitledButtonContent implements Function2 {
    public final Function0<Unit> onClick;
    public final String title;

    public TitledButtonContent(String str, Function0 function0) {
        this.onClick = function0;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession mutableSession = (MutableSession) obj;
        // Only a changed value of 2 in the low two bits, together with an active session, takes
        // the invalidate path.
        if ((((Number) obj2).intValue() & 3) == 2 && mutableSession.isActive()) {
            mutableSession.invalidate();
        } else {
            androidx.compose.ui.d backButtonModifier = ResponsiveLayoutKt.backButtonModifier(mutableSession);
            Function0<Unit> function0 = this.onClick;
            mutableSession.setIndex(-1102948035);
            boolean z = mutableSession.contains(function0);
            Object current = mutableSession.getCurrent();
            // A new invoker is created when onClick changed or the slot is still empty; otherwise
            // the stored invoker is reused.
            if (z || current == MutableSession.EmptyHolder.EMPTY) {
                current = new FunctionInvoker(function0, 1);
                mutableSession.setValue(current);
            }
            Function0 function02 = (Function0) current;
            // reset closes the group opened by setIndex; the two calls must stay paired.
            mutableSession.reset();
            ComposeButtonUtils.button(function02, backButtonModifier, false, null, null, ComposableLambdaKt.composableLambda(mutableSession, -1623213950, true, new DefaultTextContent(this.title)), mutableSession, 196608, 28);
        }
        return Unit.INSTANCE;
    }
}
