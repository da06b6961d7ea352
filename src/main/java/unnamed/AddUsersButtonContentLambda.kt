/*
 * Emits one text element showing the localized add_users string, passing sp values 16 and 24, as
 * the content of a lambda that takes a TopAppBarScope.
 */
package unnamed

import androidx.compose.runtime.Composer

import com.zalnovik.learning.R
import androidx.compose.ui.res.stringResource

object AddUsersButtonContentLambda : Function3<TopAppBarScope, Composer, Int, Unit> {
    override fun invoke(
        scope: TopAppBarScope,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when changed masked with 0x11 equals 0x10 and the composer
        // allows skipping. For example, 0x10 may skip, while 0x11 always re-emits.
        if ((changed and 0x11) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            TextComposable.text(
                stringResource(R.string.add_users),
                null,
                0L,
                SpUnits.sp(16),
                null,
                null,
                0L,
                null,
                SpUnits.sp(24),
                2,
                false,
                1,
                0,
                null,
                composer,
                3072,
                3126,
                119798
            )
        }
    }
}
