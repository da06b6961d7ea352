package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextStyles {
    // A style that leaves the paint unchanged.
    public static final CharacterStyle NO_OP_STYLE = new CharacterStyle() {
        @Override
        public final void updateDrawState(TextPaint textPaint) {
        }
    };
}
