/*
 * Fetches the ListTagHandler from ThreadLocalRegistry.holder and returns its value cast to int and
 * boxed as an Integer.
 */
package unnamed;

public final class IntValueSupplier implements ValueProvider3 {
    @Override
    public final Object getIntValue() {
        ListTagHandler listTagHandler = (ListTagHandler) ThreadLocalRegistry.holder.get();
        return Integer.valueOf((int) listTagHandler.getValue());
    }
}
