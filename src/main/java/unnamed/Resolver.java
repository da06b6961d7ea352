/*
 * Resolves a FunctionRefHolder to an int; getExtra returns null unless an implementation overrides
 * it.
 */
package unnamed;

public interface Resolver {
    default Object getExtra() { return null; }
    int resolve(FunctionRefHolder functionRefHolder);
}
