/*
 * Lazily builds navigation args by calling the args class's static fromBundle through reflection
 * on the producer's bundle, and keeps the first result for later reads.
 */
package unnamed

import android.os.Bundle

import kotlin.reflect.KClass

public class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            // Once a value is cached, later reads skip both the producer and reflection, and
            // isInitialized reports true.
            val args = cached
            return if (args != null) {
                args
            } else {
                val bundle = argumentProducer()
                // the fromBundle method is looked up once per args class and cached
                val method = NavArgsCache.methodCache.getOrPut(navArgsClass) {
                    navArgsClass.java.getMethod("fromBundle", *NavArgsCache.bundleParamTypes)
                }
                @Suppress("UNCHECKED_CAST")
                (method.invoke(null, bundle) as Args).also { cached = it }
            }
        }

    override fun isInitialized() = cached != null
}
