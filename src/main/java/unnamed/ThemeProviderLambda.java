/*
 * Shared two-argument function that returns the current ThemeValues for a composer session. It
 * calls setIndex with a fixed key before ThemeDefaults.current and calls reset afterwards, so that
 * pair brackets the read.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ThemeProviderLambda implements Function2 {
    public static final ThemeProviderLambda INSTANCE = new ThemeProviderLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession mutableSession = (MutableSession) obj;
        ((Number) obj2).intValue();
        mutableSession.setIndex(303660964);
        float defaultSize = ThemeDefaults.defaultSize;
        ThemeValues themeValues = ThemeDefaults.current(mutableSession);
        mutableSession.reset();
        return themeValues;
    }
}
