package unnamed;

/**
 * Receives either a result object or an ErrorInfo describing a failure.
 */
public interface ResultCallback4<R>
{
    void onResult(final Object p0);
    
    void onError(final ErrorInfo p0);
}
