/*
 * Returns me.q(me.y, me, null, false) for a Y72 input and null for any other.
 */
package unnamed

class OptionalNodeMapper : (T72) -> T72?
{
    override operator fun invoke(me: T72): T72? {
        if (me is Y72) {
            return me.q(me.y, me, null, false)
        }
        return null
    }

    companion object {
        val DEFAULT = OptionalNodeMapper()
    }
}
