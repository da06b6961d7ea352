package unnamed

import androidx.compose.runtime.Composable

object ButtonContents {
    /**
     * Register, submit and help run in ButtonScope; the empty and back contents take no receiver.
     */
    val registerButton: @Composable ButtonScope.() -> Unit = RegisterButtonContent.content
    val submitButton: @Composable ButtonScope.() -> Unit = SubmitButtonContent.content
    val emptyContent: @Composable () -> Unit = EmptyContent.content
    val backButton: @Composable () -> Unit = BackButtonContent.content
    val helpButton: @Composable ButtonScope.() -> Unit = HelpButtonContent.content
}
