/*
 * Holds one Handle as its delegate while being both a HandleWrapper and a Handle itself.
 */
package unnamed;

public final class ForwardingWrapper implements HandleWrapper, Handle {
    public final Handle delegate;

    public ForwardingWrapper(final Handle delegate) {
        this.delegate = delegate;
    }
}
