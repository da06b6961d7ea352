package unnamed;

/**
 * Pairs a fixed source object with a subscription handle that can be changed.
 */
public final class SourceHolder {
    public final SourceObject source;
    /**
     * Null until assigned. Callers may replace it.
     */
    public ListenerHandle subscription;

    public SourceHolder(SourceObject sourceObject) {
        this.source = sourceObject;
    }
}
