/*
 * Holds four ComposableLambda wrappers, each pairing a numeric key with one singleton Function2
 * body: clear icon, modern clear icon, search icon and clear button. Every wrapper receives false
 * as its first argument.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class SearchComposables {
    public static final ComposableLambda clearIcon = new ComposableLambda(false, 2016731728, ClearIconComposable.INSTANCE );

    public static final ComposableLambda clearIconModern = new ComposableLambda(false, -423984137, ClearIconModernComposable.INSTANCE );

    public static final ComposableLambda searchIcon = new ComposableLambda(false, 1914870522, SearchIconComposable.INSTANCE );

    public static final ComposableLambda clearButton = new ComposableLambda(false, -572781197, ClearButtonComposable.INSTANCE );
}
