/*
 * Adapts a composable lambda to a two-argument function that Compose calls with a Composer and an
 * int of changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdaWrapper implements Function2 {
    public final ComposableLambda lambda;

    public ComposableLambdaWrapper(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and the inner lambda is not called.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Integer num = 0;
            // The inner lambda always gets changed flags of 0.
            lambda.invoke(composer, num);
        }
        return Unit.INSTANCE;
    }
}
