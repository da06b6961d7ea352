/*
 * Chooses what to build by constructor: one argument yields TrainingLegacyInfoRepository from the
 * held BoxStore, two arguments yield ConnectivityCheckerImpl from LearningApp; colorFactory is
 * never stored.
 */
package unnamed

import com.zalnovik.learning.LearningApp
import io.objectbox.BoxStore

class ProviderFactory4 private constructor(
    val kind: Int,
    val source: ContextHolder
) : InjectedProvider {

    constructor(source: ContextHolder) : this(kind = 1, source)

    constructor(colorFactory: ServiceModule, source: ContextHolder) : this(kind = 0, source)

    override fun get(): Any =
        when (kind) {
            0 -> ConnectivityCheckerImpl(source.value as LearningApp)
            else -> TrainingLegacyInfoRepository(source.value as BoxStore)
        }
}
