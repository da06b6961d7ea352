/*
 * A composable lambda that draws a description text with a captured modifier and string.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelComposable implements Function2 {
    public final androidx.compose.ui.d styling;
    public final String text;

    /**
     * The int argument is not stored.
     */
    public TextLabelComposable(int i, androidx.compose.ui.d modifier, String str) {
        this.styling = modifier;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerSurroundingGroup = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1, not from the caller.
        SmartCardSection.descriptionText(ComposeUtils.interleaveBits(1), composerSurroundingGroup, this.styling, this.text);
        return Unit.INSTANCE;
    }
}
