/*
 * Interface over Request2 objects with a getRoot link and a status enum. SUCCESS and FAILED count
 * as complete, and RUNNING, PAUSED and CLEARED do not.
 */
package unnamed;

public interface nG2 {

    enum a {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        private final boolean isComplete;

        a(boolean z) {
            this.isComplete = z;
        }

        public boolean isComplete() {
            return this.isComplete;
        }
    }

    boolean b();

    void d(Request2 request);

    void e(Request2 request);

    boolean f(Request2 request);

    boolean g(Request2 request);

    nG2 getRoot();

    boolean h(Request2 request);
}
