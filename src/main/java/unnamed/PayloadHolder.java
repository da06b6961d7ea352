package unnamed;

/**
 * An immutable holder grouping a PayloadConfig, an int index and a PayloadCallback; it has no
 * behavior.
 */
public final class PayloadHolder {
    public final PayloadConfig config;
    public final int index;
    public final PayloadCallback callback;

    public PayloadHolder(PayloadConfig config, int index, PayloadCallback callback) {
        this.config = config;
        this.index = index;
        this.callback = callback;
    }
}
