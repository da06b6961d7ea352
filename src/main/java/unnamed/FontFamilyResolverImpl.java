/*
 * Builds android.graphics.fonts Typefaces from three sources: font files opened through a
 * ContentResolver, font resource entries, and a single resource font. Each path collects its fonts
 * into one FontFamily and wraps it in a Typeface.CustomFallbackBuilder. The style is taken from
 * the family font that findBestFont ranks closest to the requested bold and italic bits. Fonts
 * that fail with IOException are skipped, and a family with no fonts yields null. The createFrom
 * methods catch Exception and return null, and getBestFontInfo always throws.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.List;

public final class FontFamilyResolverImpl extends FontProviderBase {

    /**
     * Counts whole hundreds of weight difference and adds 2 if the slants differ. A requested 700
     * upright against 400 italic scores 3 + 2 = 5. Integer division makes 700 against 650 score 0.
     */
    public static int distance(FontStyle primary, FontStyle secondary) {
        return Math.abs(primary.getWeight() - secondary.getWeight()) / 100 + (primary.getSlant() == secondary.getSlant() ? 0 : 2);
    }

    public static Font findBestFont(FontFamily family, int style) {
        // Bit 0 selects weight 700 instead of 400 and bit 1 selects slant 1 instead of 0, matching
        // Typeface.BOLD (1) and Typeface.ITALIC (2).
        FontStyle requestedStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        int fontCount = family.getSize();
        // Families built in this class always hold at least one font, because FontFamily.Builder
        // starts from a font.
        Font bestFont = family.getFont(0);
        int bestDistance = distance(requestedStyle, bestFont.getStyle());

        for (int i = 1; i < fontCount; i++) {
            Font currentFont = family.getFont(i);
            int currentDistance = distance(requestedStyle, currentFont.getStyle());
            // The comparison is strict, so on a tie the earlier font in the family wins.
            if (currentDistance < bestDistance) {
                bestFont = currentFont;
                bestDistance = currentDistance;
            }
        }

        return bestFont;
    }

    /**
     * Opens each FontInfo URI read-only and builds a font from its weight, italic flag and TTC
     * index. An IOException while opening, building or closing drops only that entry. Returns null
     * when no font loaded, including for an empty array.
     */
    public static FontFamily buildFontFamily(FontInfo[] infoArray, ContentResolver resolver) {
        FontFamily.Builder familyBuilder = null;

        for (FontInfo info : infoArray) {
            try {
                ParcelFileDescriptor descriptor = resolver.openFileDescriptor(info.mUri, "r", null);
                // A null descriptor skips this entry.
                if (descriptor == null) {
                    if (descriptor != null) {
                        descriptor.close();
                    }
                    continue;
                }

                try {
                    Font.Builder fontBuilder = new Font.Builder(descriptor);
                    Font font = fontBuilder
                            .setWeight(info.mWeight)
                            .setSlant((info.mItalic) ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(info.mTtcIndex)
                            .build();

                    // The first loaded font seeds the builder, because FontFamily.Builder needs an
                    // initial font. Later fonts are added to it.
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (Throwable throwable) {
                    // On any failure, the descriptor is closed and any close error is attached as
                    // suppressed before rethrowing. An IOException then lands in the outer catch
                    // and the loop moves on, while other throwables reach the caller.
                    try {
                        descriptor.close();
                    } catch (Throwable suppressed) {
                        throwable.addSuppressed(suppressed);
                    }
                    throw throwable;
                }

                // An IOException from close is swallowed by the outer catch, but the font has
                // already been added by then.
                descriptor.close();
            } catch (IOException ignored) {
                // Ignored
            }
        }

        if (familyBuilder == null) {
            return null;
        }

        return familyBuilder.build();
    }

    @Override
    public final Typeface createFromFontFamilyResult(Context context, FontResourceEntries.Request2 request2, Resources resources, int i) {
        Typeface typeface = null;
        try {
            FontResourceEntries.FontEntry[] entries = request2.entries;
            FontFamily.Builder builder2 = null;
            for (FontResourceEntries.FontEntry entry : entries) {
                try {
                    Font fontBuild = new Font.Builder(resources, entry.resourceId).setWeight(entry.weight).setSlant(entry.italic ? 1 : 0).setTtcIndex(entry.ttcIndex).setFontVariationSettings(entry.variationSettings).build();
                    if (builder2 == null) {
                        builder2 = new FontFamily.Builder(fontBuild);
                    } else {
                        builder2.addFont(fontBuild);
                    }
                } catch (IOException unused) {
                }
            }
            if (builder2 == null) {
                return null;
            }
            FontFamily fontFamilyBuild = builder2.build();
            typeface = new Typeface.CustomFallbackBuilder(fontFamilyBuild).setStyle(findBestFont(fontFamilyBuild, i).getStyle()).build();
        } catch (Exception unused2) {
        }
        return typeface;
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i) {
        Typeface typeface;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily fontFamilyBuildFontFamily = buildFontFamily(fontInfoArr, contentResolver);
            if (fontFamilyBuildFontFamily == null) {
                return null;
            }
            Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(fontFamilyBuildFontFamily);
            customFallbackBuilder.setStyle(findBestFont(fontFamilyBuildFontFamily, i).getStyle());
            typeface = customFallbackBuilder.build();
            return typeface;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfoList(Context context, List list, int i) {
        Typeface typeface;
        Typeface.CustomFallbackBuilder customFallbackBuilder;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily fontFamilyBuildFontFamily = buildFontFamily((FontInfo[]) list.get(0), contentResolver);
            if (fontFamilyBuildFontFamily == null) {
                return null;
            }
            customFallbackBuilder = new Typeface.CustomFallbackBuilder(fontFamilyBuildFontFamily);
            for (int i2 = 1; i2 < list.size(); i2++) {
                FontFamily fontFamilyBuildFontFamily2 = buildFontFamily((FontInfo[]) list.get(i2), contentResolver);
                if (fontFamilyBuildFontFamily2 != null) {
                    customFallbackBuilder.addCustomFallback(fontFamilyBuildFontFamily2);
                }
            }
            // The style is chosen from the primary family only.
            Font fontFindBestFont = findBestFont(fontFamilyBuildFontFamily, i);
            customFallbackBuilder.setStyle(fontFindBestFont.getStyle());
            typeface = customFallbackBuilder.build();
            return typeface;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResourcesFontFile(Context context, Resources resources, int i, String str, int i2) {
        try {
            // A single font built from the resource ID, with the style copied from that font
            // rather than from a requested style.
            Font fontBuild = new Font.Builder(resources, i).build();
            FontFamily fontFamilyBuild = new FontFamily.Builder(fontBuild).build();
            return new Typeface.CustomFallbackBuilder(fontFamilyBuild).setStyle(fontBuild.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final FontInfo getBestFontInfo(FontInfo[] fontInfoArr, int i) {
        // Always throws RuntimeException.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
