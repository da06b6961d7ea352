/*
 * Sets timeout once, when the class loads, to the value of Color2.black.
 */
package unnamed;

public final class TimeoutConstants {
    public static final long timeout;

    static {
        int colorSpaceId = Color2.srgbColorSpaceId;
        timeout = Color2.black;
    }
}
