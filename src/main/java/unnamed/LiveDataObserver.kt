package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import timber.log.Timber

/**
 * Observes [liveData] (registered with observeForever) until it emits a value that is not a loading
 * [Resource], then removes itself and hands that value to [onResult]. [tag], when given, is logged
 * with the value.
 */
class LiveDataObserver<T>(
    private val tag: String?,
    private val liveData: LiveData<T>,
    private val onResult: ((T) -> Unit)?
) : Observer<T> {

    override fun onChanged(value: T) {
        if (value is Resource<*> && value.status == ResultStatus.LOADING) return
        liveData.removeObserver(this)
        if (tag != null) Timber.v("%s: %s", tag, value)
        onResult?.invoke(value)
    }
}
