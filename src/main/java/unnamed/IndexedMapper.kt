package unnamed

import kotlin.jvm.functions.Function1

class IndexedMapper<E, R>(
    val mapper: SkillIdMapper<E, R>,
    val items: List<E>,
) : Function1<Int, R?> {
    override fun invoke(index: Int): R? {
        // An index outside items throws instead of returning null.
        return mapper(items[index])
    }
}
