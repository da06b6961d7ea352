/*
 * Fills the host with the checklist item placeholder through bindContentWithDefaults.
 */
package unnamed

class LazyRowItemsBuilder : Function1<ContentHost, Unit> {
    override fun invoke(content: ContentHost) {
        ContentHost.bindContentWithDefaults(content, 8, null, ChecklistLambdas.itemPlaceholder, 6)
    }
}
