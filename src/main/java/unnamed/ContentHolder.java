/*
 * Wraps one ListStateHolder given at construction in a final field.
 */
package unnamed;

public final class ContentHolder {
    public final ListStateHolder delegate;

    public ContentHolder(ListStateHolder listStateHolder) {
        this.delegate = listStateHolder;
    }
}
