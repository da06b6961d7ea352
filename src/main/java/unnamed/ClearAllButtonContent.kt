/*
 * Button content that shows the clear_all string as button-weight text at 13 scaled sp in the
 * AppColors text color, unless recomposition can be skipped.
 */
package unnamed

import com.zalnovik.learning.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext

object ClearAllButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the masked flags equal 0b0001_0000 and the composer is skipping; changed
        // = 0 masks to 0, so the text is drawn.
        if (changed and 0b0001_0001 != 0b0001_0000 || !composer.skipping) {
            val s = composer.consume(LocalContext).getString(R.string.clear_all);
            // The cast throws ClassCastException if the provided scheme isn't AppColors.
            val color = (composer.consume(ColorSchemeProvider2.colors) as AppColors).textColor;
            val weight = TextWeight.button;
            SharedTextKt.SharedText(
                s,
                null,
                13.scaledSp,
                weight,
                null,
                color,
                0,
                0,
                0L,
                0,
                composer,
                3456,
                978
            );
        }
        else {
            composer.skipToGroupEnd();
        }
    }
}
