package unnamed

/**
 * Function of a number that always returns 0.
 */
class ZeroIntFunction : (Any?) -> Int {
    /**
     * A null or non-Number argument throws; any number gives 0.
     */
    override fun invoke(p1: Any?): Int {
        (p1 as Number).toInt()
        return 0
    }

    companion object {
        val ZERO = ZeroIntFunction()
    }
}
