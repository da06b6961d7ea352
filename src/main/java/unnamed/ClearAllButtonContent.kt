package unnamed

import com.zalnovik.learning.R

object ClearAllButtonContent : Function3<ButtonScope, UiComposer, Int, Unit> {
    override fun invoke(
        buttonScope: ButtonScope,
        composer: UiComposer,
        changed: Int
    ) {
        // Renders the label unless the masked bits equal 0b1_0000 and the composer is active.
        if (changed and 0b0001_0001 != 0b0001_0000 || !composer.isActive()) {
            val s = StringResources.load(composer, R.string.clear_all);
            // The cast throws ClassCastException if the provided colour scheme is not AppColors.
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
            composer.invalidate();
        }
    }
}
