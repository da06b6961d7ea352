/*
 * Holds SPACES and SPACED_LINE, which is SPACES, a newline, then SPACES again.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class Whitespace {
    public static final String SPACED_LINE;

    public static final String SPACES = StringsKt.Q(10, "");

    static {
        // This block runs after the initializer of SPACES, which comes first in the text, so
        // SPACES is already set here.
        SPACED_LINE = Whitespace.SPACES + '\n' + Whitespace.SPACES;
    }
}
