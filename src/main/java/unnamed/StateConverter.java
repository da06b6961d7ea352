/*
 * Converts a state to a saveable form with save, given a Predicate2 scope, and back with restore.
 */
package unnamed;

public interface StateConverter<Original, Saveable> {
    Original restore(Saveable restored);

    Saveable save(Predicate2 scope, Original state);
}
