/*
 * Supplies a PendingTask on demand through a single get method.
 */
package unnamed;

public interface TaskSupplier {

   PendingTask get();
}
