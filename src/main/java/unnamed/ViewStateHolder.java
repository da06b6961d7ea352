/*
 * Immutable wrapper holding one TimeRange reference.
 */
package unnamed;

public final class ViewStateHolder {
    public final TimeRange source;

    public ViewStateHolder(TimeRange source) {
        this.source = source;
    }
}
