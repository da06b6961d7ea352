package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * An observer for observeForever that hands [onChanged] the observed [target] on each of its values.
 */
class ForeverObserver<T>(private val target: LiveData<T>, private val onChanged: (LiveData<T>) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onChanged(target)
    }
}
