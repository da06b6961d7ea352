/*
 * A StyleBase subclass with no members of its own, exposed as one shared INSTANCE.
 */
package unnamed;

public final class NoOpDispatcher extends StyleBase {

    public static final NoOpDispatcher INSTANCE = new NoOpDispatcher();

}
