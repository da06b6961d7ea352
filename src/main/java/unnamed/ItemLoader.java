/*
 * Single-method contract turning a LoadRequest into a loaded item object.
 */
package unnamed;

public interface ItemLoader {
    Object loadItem(LoadRequest item);
}
