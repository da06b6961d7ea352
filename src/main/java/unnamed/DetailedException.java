/*
 * Checked exception whose message constructors reject an empty detail message, while the
 * no-argument form leaves the message null.
 */
package unnamed;

public class DetailedException extends Exception {
    public DetailedException(String str) {
        super(str);
        Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }

    public DetailedException(String str, Throwable th) {
        super(str, th);
        Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }

    public DetailedException() {
    }
}
