/*
 * Emits an icon button showing the ic_more_action_notification drawable. It passes the
 * nav_more_menu string, read through the composition's LocalContext.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

import com.zalnovik.learning.R
import androidx.compose.ui.res.stringResource

object MoreMenuButtonLambda : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 0b10 and the composer
        // can skip. For example, 2 may skip, while 3 always emits.
        if ((changed and 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            IconButtonComposable.icon(
                PainterResources.painterResource(
                    composer,
                    R.drawable.ic_more_action_notification
                ),
                composer.consume(LocalContext).getString(R.string.nav_more_menu),
                null,
                0L,
                composer,
                0,
                12
            )
        }
    }
}
