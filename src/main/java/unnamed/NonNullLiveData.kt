package unnamed

import androidx.lifecycle.LiveData

/**
 * A LiveData that starts with, and only ever holds, a non-null value.
 */
class NonNullLiveData<T : Any>(value: T) : LiveData<T>(value) {
    override fun getValue(): T = super.getValue()!!
}
