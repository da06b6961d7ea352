/*
 * Animates each vector component with its own decay animation taken from the provider by index;
 * the secondary constructor shares one animation across all components. Value, velocity and end
 * velocity go into three output vectors. Each is created lazily by copying the first input and
 * reused on later calls, so callers get the same object back and must copy it to keep a result.
 */
package unnamed

class VectorAnimator<V : AnimationVector2>(
    val animations: ItemProvider2,
) : ValueHolder3<V> {

    lateinit var valueVector: V

    lateinit var velocityVector: V

    lateinit var endVelocityVector: V

    constructor(animation: FloatDecayAnimation) : this(
        object : ItemProvider2 {
            override fun get(index: Int): FloatDecayAnimation = animation
        }
    )

    /**
     * Returns the longest component duration; for example, components taking 200 and 350 give 350.
     * A zero-size vector gives 0.
     */
    override fun getDuration(initialValue: V, targetValue: V, initialVelocity: V): Long {
        var maxDuration = 0L
        (0 until initialValue.size).forEach {
            maxDuration = maxOf(
                maxDuration,
                animations.get(it).computeDuration(initialValue.get(it), targetValue.get(it), initialVelocity.get(it))
            )
        }
        return maxDuration
    }

    override fun getVelocity(playTime: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        // The reused vector's size is fixed by the first call, and later inputs are indexed up to
        // that size.
        if (!::velocityVector.isInitialized) {
            velocityVector = initialVelocity.copyChecked()
        }
        for (i in 0 until velocityVector.size) {
            velocityVector.set(
                animations.get(i).computeVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i), playTime),
                i
            )
        }
        return velocityVector
    }

    override fun getValue(playTime: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        if (!::valueVector.isInitialized) {
            valueVector = initialValue.copyChecked()
        }
        for (i in 0 until valueVector.size) {
            valueVector.set(
                animations.get(i).computeValue(initialValue.get(i), targetValue.get(i), initialVelocity.get(i), playTime),
                i
            )
        }
        return valueVector
    }

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V {
        if (!::endVelocityVector.isInitialized) {
            endVelocityVector = initialVelocity.copyChecked()
        }
        for (i in 0 until endVelocityVector.size) {
            endVelocityVector.set(
                animations.get(i).computeEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }
        return endVelocityVector
    }
}
