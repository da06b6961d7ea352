package unnamed

import androidx.compose.runtime.Composable

object DialogComposables {
    /**
     * Kept as vals so the same lambda instances are passed on every composition.
     */
    val reasonTextLambda: @Composable () -> Unit =
        { ReasonTextLambda() }
    val reportButtonLambda: @Composable ButtonScope.() -> Unit =
        { ReportButtonLambda.run { invoke() } }
}
