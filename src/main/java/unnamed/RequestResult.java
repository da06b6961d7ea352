package unnamed;

/**
 * Immutable holder that unpacks a ValueChain into the request, its status and its payload.
 */
public final class RequestResult {

    public final RequestConfig request;

    public final Integer status;

    public final PayloadData payload;

    /**
     * Each cast throws ClassCastException if the chain holds a different type in that slot.
     */
    public RequestResult(ValueChain valueChain) {
        this.request = (RequestConfig) valueChain.value;
        this.status = (Integer) valueChain.parent;
        this.payload = (PayloadData) valueChain.snapshot;
    }
}
