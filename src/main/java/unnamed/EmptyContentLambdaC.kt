/*
 * A shared composable content slot that draws nothing when invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

object EmptyContentLambdaC : @Composable () -> Unit {
    @Composable
    override fun invoke() {}
}
