/*
 * Loads typefaces through a font provider, with an LRU cache keyed by a string built from the
 * queries and a style value. On a cache miss, fetchFont asks FontProvider for font results and
 * folds the provider status and the per-font codes into one result code. Only on success does it
 * build a Typeface, using every group on API 29 and up, then cache it. fetchFont runs on the
 * calling thread inside trace sections. The single-thread executor, lock and map are created once
 * at class load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontLoader {
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object fontLock;
    public static final ArrayMapBase<String, ArrayList<EventConsumer<FontCache>>> pendingRequests;
    /**
     * Created with capacity 16 and keyed by the str argument of fetchFont.
     */
    public static final LruCache<String, Typeface> typefaceCache;

    static {
        typefaceCache = new LruCache<>(16);
        // Core size 0, maximum 1 and an unbounded deque give one worker that runs tasks in turn
        // and exits after 10 seconds idle.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new FontThreadFactory());
        (fontExecutor = threadPoolExecutor).allowCoreThreadTimeOut(true);
        fontLock = new Object();
        pendingRequests = new ArrayMapBase<>();
    }

    /**
     * Joins each query's identifier with the style number and separates entries with semicolons.
     * For example, identifiers a and b with n = 400 give a-400;b-400, and an empty list gives an
     * empty string.
     */
    public static String buildCacheKey(final int n, final List list) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); ++i) {
            sb.append(((FontQuery) list.get(i)).identifier);
            sb.append("-");
            sb.append(n);
            if (i < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * str is used only as the cache key, so it must match list and i. Otherwise a typeface cached
     * for other queries is returned.
     */
    public static FontCache fetchFont(final String str, final Context context, final List<FontQuery> list, final int i) {
        // Every return, including the early one when the provider package is not found, passes
        // through the outer finally, which closes this section.
        Trace.beginSection(TraceCompat.sectionName("getFontSync"));
        try {
            final LruCache<String, Typeface> typefaceCache = FontLoader.typefaceCache;
            final Typeface typeface = typefaceCache.get(str);
            FontCache fontCache;
            if (typeface != null) {
                // A cache hit skips the provider entirely and reports result code 0.
                fontCache = new FontCache(typeface);
            }
            else {
                GroupedRows result;
                try {
                    result = FontProvider.fetchFonts(context, list);
                }
                catch (PackageManager.NameNotFoundException ex) {
                    // A provider package that cannot be found yields code -1, and nothing is
                    // cached.
                    return new FontCache(-1);
                }
                final int flags = result.flags;
                final List groups = result.groups;
                // The provider status, then the first non-zero font result, decides the result code
                int n = 0;
                // Provider status 1 maps to -2 and any other non-zero status to -3. Status 0 moves
                // on to check the first group's fonts.
                if (flags != 0) {
                    if (flags != 1) {
                        n = -3;
                    }
                    else {
                        n = -2;
                    }
                }
                else {
                    // Only the first group is checked, and a null or empty group gives 1.
                    // Otherwise the first non-zero per-font code wins, with negative codes folded
                    // to -3. For example, codes [0, 2, -1] give 2, and [0, -5] give -3.
                    final FontInfo[] value = (FontInfo[])groups.get(0);
                    if (value == null || value.length == 0) {
                        n = 1;
                    }
                    else {
                        final FontInfo[] array = value;
                        final int length = array.length;
                        for (int j = 0; j < length; ++j) {
                            final int e = array[j].resultCode;
                            if (e != 0) {
                                if (e < 0) {
                                    n = -3;
                                }
                                else {
                                    n = e;
                                }
                                break;
                            }
                        }
                    }
                }
                // A non-zero code is returned without building or caching a typeface.
                if (n != 0) {
                    fontCache = new FontCache(n);
                }
                else {
                    Typeface typeface2;
                    // With one group or an API level below 29, only the first group is used.
                    // Otherwise every group goes to createFromFontInfoWithFallback.
                    if (groups.size() <= 1 || Build.VERSION.SDK_INT < 29) {
                        final FontInfo[] array2 = (FontInfo[])groups.get(0);
                        final FontProviderBase impl = TypefaceCompat.impl;
                        // This inner section is closed in its own finally, so it ends even if
                        // creation throws and the outer section stays balanced.
                        Trace.beginSection(TraceCompat.sectionName("TypefaceCompat.createFromFontInfo"));
                        try {
                            typeface2 = TypefaceCompat.impl.createFromFontInfo(context, array2, i);
                        }
                        finally {
                            Trace.endSection();
                        }
                    }
                    else {
                        final FontProviderBase impl = TypefaceCompat.impl;
                        Trace.beginSection(TraceCompat.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));
                        try {
                            typeface2 = TypefaceCompat.impl.createFromFontInfoWithFallback(context, groups, i);
                        }
                        finally {
                            Trace.endSection();
                        }
                    }
                    // Only a created typeface is cached. A null result gives -3, and the next call
                    // with the same key asks the provider again.
                    if (typeface2 != null) {
                        typefaceCache.put(str, typeface2);
                        fontCache = new FontCache(typeface2);
                    }
                    else {
                        fontCache = new FontCache(-3);
                    }
                }
            }
            return fontCache;
        }
        finally {
            Trace.endSection();
        }
    }

    /**
     * Pairs a typeface with a result code. The int constructor leaves typeface null, and the
     * Typeface constructor sets the code to 0, so callers read the code first.
     */
    public static final class FontCache
    {
        public final Typeface typeface;
        public final int resultCode;

        public FontCache(final int n) {
            this.typeface = null;
            this.resultCode = n;
        }

        @SuppressLint({ "WrongConstant" })
        public FontCache(final Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
    }
}
