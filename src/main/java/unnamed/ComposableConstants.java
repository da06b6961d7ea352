/*
 * Builds two ComposableLambda constants when the class loads, each wrapping a singleton Function2:
 * TitleComposable for titleContent and SearchIconComposable for searchIconContent.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableConstants {
    public static final ComposableLambda searchIconContent;
    public static final ComposableLambda titleContent;

    static {
        TitleComposable titleComposable = TitleComposable.INSTANCE;
        titleContent = new ComposableLambda(false, -1393945164, titleComposable);
        SearchIconComposable searchIconComposable = SearchIconComposable.INSTANCE;
        searchIconContent = new ComposableLambda(false, -111781883, searchIconComposable);
    }
}
