/*
 * Two-argument Kotlin function that renders QuizComposables.QuestionText with the captured text
 * and emphasis flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NamedContentLambda implements Function2 {
    public final String text;

    public final boolean emphasized;

    public NamedContentLambda(int i, String str, boolean z) {
        this.text = str;
        this.emphasized = z;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        MutableSession mutableSession = (MutableSession) o;
        // The changed flags come from the constant 1, not from the second argument.
        int changed = ChangedFlags.update(1);
        QuizComposables.QuestionText(this.text, this.emphasized, mutableSession, changed);
        return Unit.INSTANCE;
    }
}
