/*
 * Defers a call to ThemedSurface: the constructor captures the handler, config, holder, composable
 * content and flags, and each invoke forwards them with the composer it receives.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

internal class ExecutionLambda(private val handler: ThemeColors2,
                      private val config: Request4,
                      private val holder: Typography,
private val options: ComposableLambda,
                      changed: Int,
                      private val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ThemedSurface(handler, config, holder,
            options, composer, updateChangedFlags(3073), flags)
}
}
