/*
 * Keeps the default family and sans-serif in static fields; at class initialization, serif,
 * monospace and cursive DisplayName objects are also constructed without being stored.
 */
package unnamed;

public abstract class FontFamilies {
    public static final DefaultFontFamily defaultFamily = new DefaultFontFamily();
    public static final DisplayName sansSerifFamily = new DisplayName("sans-serif", "FontFamily.SansSerif");

    public interface FontLoader {
        ResultState load(FontFamilies fontFamilies, FontWeight fontWeight, int i, int i2);
    }

    static {
        new DisplayName("serif", "FontFamily.Serif");
        new DisplayName("monospace", "FontFamily.Monospace");
        new DisplayName("cursive", "FontFamily.Cursive");
    }
}
