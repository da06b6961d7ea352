/*
 * DefaultsBase subclass that adds one public constant, DEFAULT_VALUE, equal to 0.
 */
package unnamed;

public final class Defaults extends DefaultsBase {
    public static final int DEFAULT_VALUE = 0;
}
