/*
 * Contract for an indexed sequence with a settable current position and per-position offsets.
 */
package unnamed;

public interface PositionIndex
{
    int getSize();

    void setPosition(int position);

    float getOffset(int position);

    int getCurrentPosition();

    int getFirstIndex();

    int getEndIndex();
}
