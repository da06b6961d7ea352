/*
 * Maps a list to its size; a null list throws NullPointerException.
 */
package unnamed

class ListSizeMapper : (List<*>?) -> Int {
    override fun invoke(list: List<*>?) = list!!.size
}
