package unnamed


class IndexedMapper<E, R>(
    val mapper: Function1<E, R>,
    val items: List<E>,
) : Function1<Int, R> {
    override fun invoke(index: Int): R {
        // An index outside items throws.
        return mapper(items[index])
    }
}
