/*
 * Composable content that shows a confirm button only while the text state is non-empty. The
 * button's click action is kept in the composer slot and rebuilt from text and onConfirm when
 * needed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromptContentLambda implements Function2 {
    public final Function1<String, Unit> onConfirm;
    public final MutableState<String> text;

    public PromptContentLambda(MutableState mutableState, Function1 function1) {
        this.onConfirm = function1;
        this.text = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer internal = (Composer) obj;
        // When the low two bits of the second argument equal 2 and the composer is active, it
        // calls invalidate instead of emitting content.
        if ((((Number) obj2).intValue() & 3) == 2 && internal.getActive()) {
            internal.invalidate();
        } else {
            MutableState<String> text = this.text;
            // Empty text emits nothing.
            if (text.getValue().length() > 0) {
                internal.setIndex(1970322172);
                Function1<String, Unit> onConfirm = this.onConfirm;
                // A new ClearSearchAction is stored when contains(onConfirm) is true or the slot
                // is still EMPTY; otherwise the stored action is reused.
                boolean o = internal.contains(onConfirm);
                Object obj3 = internal.getCurrent();
                if (o || obj3 == Composer.ComposerCompanion.EMPTY) {
                    obj3 = new ClearSearchAction(text, onConfirm);
                    internal.setValue(obj3);
                }
                Function0 onClick = (Function0) obj3;
                internal.reset();
                Button2.render(onClick, null, false, null, null, PromptComposables.buttonContent, internal, 196608, 30);
            }
        }
        return Unit.INSTANCE;
    }
}
