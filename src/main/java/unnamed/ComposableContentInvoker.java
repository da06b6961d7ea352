/*
 * Captures the arguments of one ConfirmationDialog call, so Compose can run the same call again
 * later by invoking this object with a composer. Each replay reuses the modifiers, description,
 * content, both click callbacks and the enabled flag stored at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableContentInvoker implements Function2 {
    public final boolean $enabled;
    public final int $changed;
    public final Function0<Unit> $onClick;
    public final Function0<Unit> $onLongClickAction;
    public final ComposableLambda $content;
    public final String $contentDescription;
    public final androidx.compose.ui.d.a $modifiers;

    public ComposableContentInvoker(androidx.compose.ui.d.a modifiers, String contentDescription, ComposableLambda content, Function0 onClick, Function0 onLongClickAction, boolean enabled, int changed) {
        super();
        $modifiers = modifiers;
        $contentDescription = contentDescription;
        $content = content;
        $onClick = onClick;
        $onLongClickAction = onLongClickAction;
        $enabled = enabled;
        $changed = changed;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        // Sets the low bit on the mask captured at construction before Compose's
        // updateChangedFlags adjusts it for the replay. The first invoke argument is the composer,
        // and the second is not read.
        final int $rawVec = $changed | 1;
        ComposablesKt.ConfirmationDialog($modifiers, $contentDescription, $content, $onClick, $onLongClickAction, $enabled, (MutableSession)object, RecomposeScopeImplKt.updateChangedFlags($rawVec));
        return Unit.INSTANCE;
    }
}
