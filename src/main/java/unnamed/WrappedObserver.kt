package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands the first value [liveData] emits to [onFirstValue] and stops observing: the observer
 * removes itself before the callback runs, so later emissions are not seen. A loading Resource
 * (a repository's value before its answer) is not taken. [owner] is the
 * lifecycle owner it was registered with, or null for observeForever.
 */
class WrappedObserver<T>(
    private val owner: LifecycleOwner?,
    private val liveData: LiveData<T>,
    private val onFirstValue: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        if ((value as? Resource<*>)?.status == ResultStatus.LOADING) return
        liveData.removeObserver(this)
        onFirstValue(value)
    }
}
