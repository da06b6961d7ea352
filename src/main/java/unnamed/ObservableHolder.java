/*
 * Holds one EventSubject, created with the holder; the final field is never replaced.
 */
package unnamed;

public final class ObservableHolder {
    public final EventSubject subject = new EventSubject<>();
}
