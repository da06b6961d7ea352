/*
 * Holds one shared NoOpModule instance as the constant DEFAULT.
 */
package unnamed;

public interface Defaults2 {
       public static final NoOpModule DEFAULT = new NoOpModule();
}
