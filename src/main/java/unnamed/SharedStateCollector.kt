package unnamed

class SharedStateCollector(private val viewModelHolder: ContentViewModel) {
    suspend operator fun invoke(value: PagingHolder) {
        // Each collected value replaces the previous one outright.
        viewModelHolder.mutableSmartCards.value = value
    }
}
