/*
 * Holds ready-made composable lambdas for a dialog: a reason prompt text and a row-scoped report
 * button label.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

object DialogComposables {
    val reasonTextLambda: @Composable () -> Unit =
        { ReasonTextLambda() }
    val reportButtonLambda: @Composable RowScope.() -> Unit =
        { ReportButtonLambda.run { invoke() } }
}
