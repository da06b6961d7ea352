/*
 * Passes count and readiness queries on to the StatusSource in a public field, and always reports
 * itself as not disabled.
 */
package unnamed;

public final class DelegatingStatusHolder extends CountingBase {
    /**
     * Must be set before getCount or isReady is called, or those calls throw NullPointerException.
     */
    public StatusSource delegate;

    @Override // unnamed.CountingBase
    public final int getCount() {
        return this.delegate.getCount();
    }

    @Override // unnamed.CountingBase
    public final boolean isDisabled() {
        return false;
    }

    @Override // unnamed.CountingBase
    public final boolean isReady() {
        return this.delegate.isReady();
    }
}
