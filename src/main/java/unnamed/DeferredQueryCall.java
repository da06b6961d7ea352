/*
 * Defers a three-string query against an analytics store until a caller runs it, for example on an
 * executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredQueryCall implements Callable {

    public final String first;
    public final String second;
    public final String third;
    public final AnalyticsService service;

    public DeferredQueryCall(AnalyticsService analyticsService, String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.service = analyticsService;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        AnalyticsService analyticsService = this.service;
        // Initialization runs first, so the store read on the next line comes from an initialized
        // engine.
        analyticsService.engine.ensureInitialized();
        AnalyticsStore store = analyticsService.engine.store;
        AnswersPreferenceManager.checkInitialized(store);
        String third = this.third;
        // Arguments pass in constructor order. Any exception reaches the caller of call, or is
        // wrapped by the Future when an executor runs this.
        return store.query(this.first, this.second, third);
    }
}
