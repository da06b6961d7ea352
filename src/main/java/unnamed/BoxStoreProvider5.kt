/*
 * Holds either a two-argument lambda or a File in the single Serializable field storeCreator.
 * provide casts it to File and passes it to BoxStoreBuilder.a. unregister casts it to a lambda and
 * removes it from SnapshotObservers.applyObservers. Each method therefore needs the instance to
 * have been built with the matching constructor, or its cast throws ClassCastException.
 */
package unnamed

import io.objectbox.BoxStoreBuilder
import io.objectbox.Factory
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class BoxStoreProvider5 : Factory<Any> {

    @JvmField
    val storeCreator: Serializable

    constructor(builderFactoryCallback: Function2<*, *, *>) {
        storeCreator = builderFactoryCallback as Lambda<*>
    }

    constructor(builderFactoryCallback: File) {
        storeCreator = builderFactoryCallback
    }

    fun unregister() {
        val storeCreatorAsLambda =
            storeCreator as Lambda<*>

        // The lock makes reading applyObservers and storing the reduced collection one step, so
        // concurrent changes are not lost between them.
        synchronized(SnapshotObservers.lock) {
            SnapshotObservers.applyObservers = SnapshotObservers.applyObservers - storeCreatorAsLambda
        }
    }

    override fun provide(): Any = BoxStoreBuilder.a(storeCreator as File)
}
