/*
 * OffsetBase that can produce another OffsetBase for a given long offset.
 */
package unnamed;

public interface OffsetProvider extends OffsetBase {
    OffsetBase withOffset(long offset);
}
