/*
 * Compose lambda that either skips drawing or draws one button bound to the callbacks'
 * onGraphChanged handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda12 implements Function2 {
    public final NavigationCallbacks content;

    public ContentLambda12(NavigationCallbacks callbacks) {
        this.content = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        // If the low two bits of the flags are 2 (for example 6 & 3 = 2) and the composer is
        // active, only invalidate runs. Otherwise, for example with 0 or 3, the button is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            androidx.compose.ui.Modifier modifier = ResponsiveLayoutKt.backButtonModifier(composer);
            ComposeButtonUtils.button(this.content.onGraphChanged, modifier, false, null, null, ContentSingletons.text, composer, 196608, 28);
        }
        return Unit.INSTANCE;
    }
}
