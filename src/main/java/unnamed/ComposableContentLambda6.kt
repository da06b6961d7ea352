/*
 * Runs wrapped composable content with a fixed argument unless the group can be skipped.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda

class ComposableContentLambda6(private val content: ComposableLambda, private val argument: BoxConstraintsScope) :
    Lambda<Unit>(2), Function2<Session, Int, Unit> {
    override fun invoke(p1: Session, p2: Int) {
        // Skips only when the two low bits of p2 equal 2 and p1 is skipping; for example, p2 = 6
        // gives 6 and 3 = 2.
        if (p2 and 3 == 2 && p1.isSkipping()) {
            p1.skipToGroupEnd()
        } else {
            content.invoke(argument, p1, 0)
        }
    }
}
