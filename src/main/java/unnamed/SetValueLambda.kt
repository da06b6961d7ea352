/*
 * Callback that maps each incoming value and stores the result in the live data.
 */
package unnamed

class SetValueLambda(val liveData: ActiveAwareLiveData<Any?>, val mapper: (Any?) -> Any?) : (Any?) -> Unit {
    override public fun invoke(p1: Any?) {
        liveData.value = mapper(p1)
    }
}
