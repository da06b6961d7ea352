/*
 * Describes a range of a char buffer whose length is end minus start, so start 2 and end 5 gives
 * 3.
 */
package unnamed;

public final class CharSlice {
    public int mode;
    public char[] buffer;
    public int start;
    public int end;

    public final int length() {
        return this.end - this.start;
    }

    @Override
    public final String toString() {
        return "";
    }
}
