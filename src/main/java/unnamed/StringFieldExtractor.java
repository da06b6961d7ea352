/*
 * Keys an entity by casting it to ParsedUrl and returning its url.
 */
package unnamed;

public final class StringFieldExtractor implements Keyer {
    @Override
    public final String key(Object entity, ImageRequestOptions2 tracked) {
        return ((ParsedUrl) entity).url;
    }
}
