/*
 * Singleton provider: getContentColor returns the default ripple alpha values, and getContentAlpha
 * resolves a colour value from the composer. Each method wraps its lookup between
 * composer.setIndex with a fixed key and composer.reset.
 */
package unnamed;

public final class DefaultContentProvider implements ContentThemeProvider {
    public static final DefaultContentProvider INSTANCE = new DefaultContentProvider();

    @Override
    @kotlin.Deprecated(message = "Super method is deprecated")
    public final RippleAlphaValues getContentColor(ComposerHandle composer) {
        composer.setIndex(-290975286);
        RippleAlphaValues alpha = RippleAlphaDefaults.DEFAULT;
        composer.reset();
        return alpha;
    }

    @Override
    @kotlin.Deprecated(message = "Super method is deprecated")
    public final long getContentAlpha(ComposerHandle composer) {
        composer.setIndex(-1844533201);
        long color = ((ColorValue) composer.resolve(DefaultValueHolder.defaultValueProvider)).value;
        composer.reset();
        return color;
    }
}
