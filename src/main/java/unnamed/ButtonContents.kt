package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

object ButtonContents {
    /**
     * Register, submit and help run in RowScope; the empty and back contents take no receiver.
     */
    val registerButton: @Composable RowScope.() -> Unit = RegisterButtonContent.content
    val submitButton: @Composable RowScope.() -> Unit = SubmitButtonContent.content
    val emptyContent: @Composable () -> Unit = EmptyContent.content
    val backButton: @Composable () -> Unit = BackButtonContent.content
    val helpButton: @Composable RowScope.() -> Unit = HelpButtonContent.content
}
