/*
 * Converts a LocaleList2 of wrapped locales into a platform LocaleList. The result is either
 * wrapped in a LocaleSpan or applied as a text view's locales, and both methods build the list the
 * same way.
 */
package unnamed;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LocaleSpanHelper
{
    public static final LocaleSpanHelper instance;
    
    static {
        instance = new LocaleSpanHelper();
    }
    
    public final Object createLocaleSpan(final LocaleList2 localeList2) {
        // Each wrapper's Locale is added in input order, so the first entry stays the preferred
        // locale of the resulting LocaleList.
        final ArrayList<Locale> list = new ArrayList<Locale>(CollectionsKt.k(localeList2));
        final Iterator<LocaleWrapper> iterator = localeList2.locales.iterator();
        while (iterator.hasNext()) {
            list.add(((LocaleWrapper)iterator.next()).locale);
        }
        final Object[] array = list.toArray(new Locale[0]);
        final Object[] copy = Arrays.copyOf(array, array.length);
        return new LocaleSpan(new LocaleList((Locale[])copy));
    }
    
    /**
     * Uses the same conversion as createLocaleSpan, but hands the LocaleList to the text view
     * instead of returning it.
     */
    public final void applyTextLocales(final TextViewCompat textViewCompat, final LocaleList2 localeList2) {
        final ArrayList<Locale> list = new ArrayList<Locale>(CollectionsKt.k(localeList2));
        final Iterator<LocaleWrapper> iterator = localeList2.locales.iterator();
        while (iterator.hasNext()) {
            list.add(((LocaleWrapper)iterator.next()).locale);
        }
        final Object[] array = list.toArray(new Locale[0]);
        final Object[] copy = Arrays.copyOf(array, array.length);
        textViewCompat.setTextLocales(new LocaleList((Locale[])copy));
    }
}
