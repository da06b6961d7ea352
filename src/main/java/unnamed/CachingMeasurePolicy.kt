/*
 * Memoizes one measurement: measure hands back the stored result while both constraints and host
 * density match the previous call, and otherwise reruns measureBlock and stores its output.
 */
package unnamed

// Cache wrapper
class CachingMeasurePolicy(
    val measureBlock: GridColumnsMeasure,
) : IntArrayPairProvider {
    var lastConstraints = ConstraintsFactory.create(0, 0, 15)
    var lastDensity = 0f
    /**
     * Null until the first measure, which forces a real measurement whatever the initial
     * constraints are.
     */
    var cachedMeasure: IntArrayPair? = null

    override fun measure(host: ReaderHost, constraints: Long): IntArrayPair {
        val cached = cachedMeasure
        if (cached != null && Constraints2.isSame(lastConstraints, constraints) && lastDensity == host.density) {
            return cached
        }
        lastConstraints = constraints
        lastDensity = host.density
        val result = measureBlock.invoke(host, Constraints2(constraints)) as IntArrayPair
        cachedMeasure = result
        return result
    }
}
