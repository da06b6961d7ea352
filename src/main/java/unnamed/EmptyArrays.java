/*
 * Provides one shared zero-length long array, created once when the class initializes.
 */
package unnamed;

public final class EmptyArrays {
	public static final long[] EMPTY_LONGS;

	static {
		new LongList(0);
		EMPTY_LONGS = new long[0];
	}
}
