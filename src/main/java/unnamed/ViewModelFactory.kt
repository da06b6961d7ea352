/*
 * Creates a ViewModel by running, with the creation extras, the first initializer whose modelClass
 * equals the requested class.
 */
package unnamed

import kotlin.reflect.KClass
import androidx.lifecycle.ViewModel

class ViewModelFactory(
    vararg initializers: ModelInitializer<*>,
) : ModelProvider.Factory {
    @JvmField
    val initializers: Array<out ModelInitializer<*>> = initializers

    override fun create(modelClass: Class<*>, extras: ModelCreationExtras): ViewModel {
        val clazz: KClass<*> = modelClass.kotlin
        val match = initializers.find { init ->
            init.modelClass == clazz
        }
        val created = match?.initializer?.invoke(extras)

        // No matching initializer, or one that returns null, throws IllegalArgumentException
        // naming the class.
        return (created as ViewModel?)
            ?: throw IllegalArgumentException(
                "No initializer set for given class " + ClassNameFormatter.format(clazz),
            )
    }
}
