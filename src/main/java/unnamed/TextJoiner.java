/*
 * Builds a string from a list, putting the separator before every element except the first, so an
 * empty list gives an empty string.
 */
package unnamed;

import java.util.List;

/** Joins the list's elements into a string with the given separator. */
public final class TextJoiner {
    public static String join(String separator, List list) {
        StringBuilder result = new StringBuilder();
        result.append((CharSequence)"");
        int index = 0;
        int count = 0;
        for (int size = list.size(); index < size; index++) {
            Object element = list.get(index);
            count++;
            if (count > 1)
                result.append((CharSequence)separator);
            // Null and CharSequence elements are appended directly, so null becomes the text null;
            // a Character is appended as one char and any other object through String.valueOf,
            // e.g. [a, null, 3] with "," gives a,null,3.
            if (element == null ? true : element instanceof CharSequence) {
                result.append((CharSequence)((CharSequence)element));
            } else if (element instanceof Character) {
                result.append(((Character)element).charValue());
            } else {
                result.append((CharSequence)String.valueOf(element));
            }
        }
        result.append((CharSequence)"");
        return result.toString();
    }
}
