/*
 * Top app bar content that shows an icon button with the help icon and calls onClick when tapped.
 * It skips itself when the change flags and the composer allow it.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function3

class TopAppBarContent6(
    val onClick: () -> Unit
) : Function3<TopAppBarScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$TopAppBar`: TopAppBarScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        if ((`$changed` and 17) == 16 && `$composer`.getSkipping()) {
            `$composer`.skipToGroupEnd()
        } else {
            // The icon comes from the shared ButtonContents value, not from a parameter.
            val icon: ImageVector = ButtonContents.helpButton
            IconButton(
                onClick,
                null,
                false,
                null,
                null,
                null,
                icon,
                `$composer`,
                805306368,
                510
            )
        }
    }
}
