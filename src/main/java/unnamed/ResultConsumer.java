/*
 * Passes each result to the ResultDispatcher as a FontLoader.FontCache, using a new FontCache
 * built with -3 in place of a null result.
 */
package unnamed;

public final class ResultConsumer implements EventConsumer {
    public final ResultDispatcher delegate;

    public ResultConsumer(ResultDispatcher resultDispatcher) {
        this.delegate = resultDispatcher;
    }

    @Override
    public final void accept(Object result) {
        FontLoader.FontCache fontCache = (FontLoader.FontCache) result;
        if (fontCache == null) {
            fontCache = new FontLoader.FontCache(-3);
        }
        this.delegate.dispatch(fontCache);
    }
}
