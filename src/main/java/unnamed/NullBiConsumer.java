/*
 * BiConsumerEx whose accept throws NullPointerException for any arguments.
 */
package unnamed;

public final class NullBiConsumer implements BiConsumerEx {
    @Override
    public final void accept(Object obj, Object obj2) {
        throw null;
    }
}
