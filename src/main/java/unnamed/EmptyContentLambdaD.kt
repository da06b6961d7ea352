/*
 * A shared composable content slot that draws nothing when invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

object EmptyContentLambdaD : @Composable () -> Unit {
    @Composable
    override fun invoke() {}
}
