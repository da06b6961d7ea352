/*
 * Holds a fixed set of arguments and, when invoked inside composition, passes them to ReadMoreText
 * so the call can be handed around as a composable lambda.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class ComposeRowLambda(
    private val `$label`: String?,
    private val `$modifier`: androidx.compose.ui.d?,
    private val `$onValueChange`: (Boolean) -> Unit,
    private val `$colors`: ContentPadding?,
    private val `$shape`: ReadMoreTextStyle?,
    private val `$textStyle`: IgnoreEventLambda?,
    private val `$enabled`: Boolean,
    private val `$error`: String?,
    private val `$minLines`: Int,
    private val `$maxLines`: Int,
    private val `$leadingIcon`: Slot?,
    private val `$placeholder`: String,
    private val `$trailingIcon`: Slot?,
    private val `$isError`: Int
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so ReadMoreText's parameter order, not these property
        // names, decides what each value means there.
        ReadMoreText(
            `$label`,
            `$modifier`,
            `$onValueChange`,
            `$colors`,
            `$shape`,
            `$textStyle`,
            `$enabled`,
            `$error`,
            `$minLines`,
            `$maxLines`,
            `$leadingIcon`,
            `$placeholder`,
            `$trailingIcon`,
            `$isError`
        )
    }
}
