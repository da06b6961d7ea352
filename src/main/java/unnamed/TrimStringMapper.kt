/*
 * Maps a string to the same string without leading or trailing whitespace.
 */
package unnamed

class TrimStringMapper() : Function1<String, String> {
    override fun invoke(p1: String): String {
        return p1.trim();
    }
}
