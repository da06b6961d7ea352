/*
 * Fills a list scope with twenty items, each built from the same captured title.
 */
package unnamed

class LazyColumnBuilder2(private val title: String) : (ListContentScope) -> Unit {
    override fun invoke(scope: ListContentScope) {
        scope.items(
            count = 20,
            content = ComposableContent(true, 1225387481, ItemActionContent(title))
        )
    }
}
