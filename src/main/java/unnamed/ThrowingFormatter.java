/*
 * Appends the size, field, type and prefix texts to the caller's builder and reports the result.
 * It never returns normally, because throw null raises a NullPointerException.
 */
package unnamed;

public final class ThrowingFormatter {
    public static void appendAndThrow(int expectedSize, String sizeField, String sizeType, String prefix, StringBuilder string) {
        string.append(expectedSize);
        string.append(sizeField);
        string.append(sizeType);
        string.append(prefix);
        String sb = string.toString();
        ErrorReporter.report(sb);
        throw null;
    }
}
