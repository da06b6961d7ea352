/*
 * Formats a template by replacing each %s, in order, with the string form of the matching
 * argument, without throwing on a bad argument. Nulls print as null, and a failing toString is
 * logged and replaced. Surplus arguments go in brackets at the end.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class LenientFormatter {

    public static String lenientFormat(@CheckForNull String template, @CheckForNull Object... args) {
        // A null array counts as one null argument, so template "a" gives "a [null]".
        if (args == null) {
            args = new Object[] {null};
        }
        int i = 0;
        while (true) {
            int length = args.length;
            if (i >= length) {
                break;
            }
            Object arg = args[i];
            String str;
            if (arg == null) {
                str = "null";
            } else {
                try {
                    str = arg.toString();
                } catch (Exception e) {
                    String s = arg.getClass().getName()
                            + "@"
                            + Integer.toHexString(System.identityHashCode(arg));

                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                    Level.WARNING,
                                    "com.google.common.base.Strings",
                                    "lenientToString",
                                    "Exception during lenientFormat for " + s,
                                    e
                            );
                    // The fallback uses the class name and identity hash instead of toString,
                    // giving a form like <Foo@hash threw java.lang.IllegalStateException>.
                    str = "<" + s + " threw " + e.getClass().getName() + ">";
                }
            }
            // The strings are written back into the args array itself, so a caller's array holds
            // strings afterwards.
            args[i] = str;
            i++;
        }

        template = String.valueOf(template);
        int templateLength = template.length();
        int capacity = args.length * 16 + templateLength;
        StringBuilder builder = new StringBuilder(capacity);

        int templateIndex = 0;
        int argIndex = 0;

        while (argIndex < args.length) {
            int placeholderIndex = template.indexOf("%s", templateIndex);
            // Markers beyond the arguments stay literal: "a=%s b=%s" with the single argument 1
            // gives "a=1 b=%s".
            if (placeholderIndex == -1) {
                break;
            }
            builder.append(template, templateIndex, placeholderIndex);
            builder.append(args[argIndex]);
            templateIndex = placeholderIndex + 2;
            argIndex++;
        }

        builder.append(template, templateIndex, template.length());

        // Unused arguments are appended as a list: "x %s" with 1, 2, 3 gives "x 1 [2, 3]".
        if (argIndex < args.length) {
            builder.append(" [").append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                builder.append(", ").append(args[j]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
