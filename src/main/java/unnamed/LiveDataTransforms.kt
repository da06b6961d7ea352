/*
 * Extension versions of map, switchMap and distinctUntilChanged that return an ActiveAwareLiveData
 * fed through addSource. When the source is already initialized, each one seeds the result with a
 * value derived from the source's current value. Observers then see a value before the source
 * emits again; otherwise the result starts empty.
 */
package unnamed

@JvmName("map")
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): ActiveAwareLiveData<Y> {
    val result = if (isInitialized) ActiveAwareLiveData(transform(value)) else ActiveAwareLiveData<Y>()
    result.addSource(this) { value ->
        result.value = transform(value)
    }
    return result
}

@JvmName("switchMap")
fun <X, Y> MutableLiveData<X>.switchMap(transform: (X) -> LiveData<Y>?): ActiveAwareLiveData<Y> {
    val result: ActiveAwareLiveData<Y>
    var mSource: LiveData<Y>? = null
    if (isInitialized) {
        val liveData = transform(value)
        result =
            if (liveData != null && liveData.isInitialized) ActiveAwareLiveData(liveData.value) else ActiveAwareLiveData<Y>()
    } else {
        result = ActiveAwareLiveData<Y>()
    }
    result.addSource(this) { value ->
        val newLiveData = transform(value)
        // Getting the same inner LiveData back keeps its subscription rather than adding it again;
        // a null result only detaches the previous inner source.
        if (mSource == newLiveData) {
            return@addSource
        }
        if (mSource != null) {
            result.removeSource(mSource!!)
        }
        mSource = newLiveData
        if (mSource != null) {
            result.addSource(mSource!!) { y ->
                result.value = y
            }
        }
    }
    return result
}

@JvmName("distinctUntilChanged")
fun <X> MutableLiveData<X>.distinctUntilChanged(): ActiveAwareLiveData<X> {
    // first is false when the result was seeded from an initialized source, so a first emission
    // equal to the seed is dropped.
    var first = true
    var result: ActiveAwareLiveData<X> = if (isInitialized) {
        first = false
        ActiveAwareLiveData(value)
    } else {
        ActiveAwareLiveData()
    }
    result.addSource(this) { t ->
        val previousValue = result.value
        // With an uninitialized source, the first emission always passes; after that, previous 5
        // and new 5 is dropped, while previous null and new 5 is emitted.
        if (first || (previousValue == null && t != null) || previousValue != t) {
            first = false
            result.setValue(t)
        }
    }
    return result
}
