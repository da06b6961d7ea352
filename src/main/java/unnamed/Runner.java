/*
 * Runs a value-returning Task and hands back its result.
 */
package unnamed;

public interface Runner {

    public interface Task<T> {
        T execute();
    }

    <T> T runWith(Task<T> task);
}
