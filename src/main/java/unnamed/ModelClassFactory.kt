/*
 * Singleton ViewModelProvider factory that ignores the creation extras and builds each requested
 * model by passing the model's Java class to ViewModelInstantiator.newInstance.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.reflect.KClass

object ModelClassFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelInstantiator.newInstance(modelClass.java)
    }
}
