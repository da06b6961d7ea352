/*
 * A Function0 returning a Boolean chosen by kind. Kind 0 unwraps a ValueHolder2 value; every other
 * kind reports whether the RichTextEditor target's layout direction is 1, right-to-left.
 */
package unnamed;

import com.zalnovik.learning.ui.RichTextEditor;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public FlagSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object value = ((ValueHolder2) this.target).getValue();
                // Throws NullPointerException when the holder's value is null, before the Boolean
                // cast.
                value.getClass();
                return (Boolean) value;
            default:
                int i = RichTextEditor.classInitMarker;
                // True when the editor is laid out right-to-left
                return Boolean.valueOf(((RichTextEditor) this.target).getResources().getConfiguration().getLayoutDirection() == 1);
        }
    }
}
